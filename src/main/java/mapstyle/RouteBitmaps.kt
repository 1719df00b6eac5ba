package mapstyle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import io.moj.mobile.android.fleet.base.util.extension.resolveThemeColor

/** The cap drawn at the end of a vehicle's route on a map. */
object RouteBitmaps {

    /** A filled circle in the route's colour (the same theme attribute as the route line). */
    fun routeCapBitmap(context: Context): Bitmap {
        val size = (12 * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = resolveThemeColor(2130968740, context) }
        Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        return bitmap
    }
}

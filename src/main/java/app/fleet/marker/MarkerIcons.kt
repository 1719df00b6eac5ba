package app.fleet.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Bitmaps of the dashboard's vehicle clusters: a round badge with the vehicle icon, and the
 * cluster view (badge and count) drawn at the cluster icon size.
 */
object MarkerIcons {

    /**
     * A circle filled with [color], with [markerIcon] tinted [iconColor] in its middle half.
     */
    fun createBadge(
        context: Context,
        @ColorRes color: Int,
        markerIcon: Drawable,
        @ColorRes iconColor: Int,
    ): Bitmap {
        val size = maxOf(markerIcon.intrinsicWidth, markerIcon.intrinsicHeight, 1) * 2
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = ContextCompat.getColor(context, color) }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        val icon = DrawableCompat.wrap(markerIcon.mutate())
        DrawableCompat.setTint(icon, ContextCompat.getColor(context, iconColor))
        icon.setBounds(size / 4, size / 4, size * 3 / 4, size * 3 / 4)
        icon.draw(canvas)
        return bitmap
    }

    /**
     * Lays [layout] out at the [iconSize] square, with its text views at [textSize], and draws it.
     */
    fun createBitmap(
        context: Context,
        layout: View,
        @DimenRes iconSize: Int,
        @DimenRes textSize: Int,
    ): Bitmap {
        val size = context.resources.getDimensionPixelSize(iconSize)
        val textPx = context.resources.getDimension(textSize)
        setTextSize(layout, textPx)
        val spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        layout.measure(spec, spec)
        layout.layout(0, 0, size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        layout.draw(Canvas(bitmap))
        return bitmap
    }

    private fun setTextSize(view: View, px: Float) {
        when (view) {
            is TextView -> view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
            is ViewGroup -> for (i in 0 until view.childCount) setTextSize(view.getChildAt(i), px)
        }
    }
}

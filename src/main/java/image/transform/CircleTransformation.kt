/*
 * Picasso transformation that crops a bitmap to a square of its shorter side, at the offset
 * offsetProvider picks. It then paints that square into a new bitmap as an anti-aliased circle
 * through a clamped shader, recycling the bitmaps it no longer needs.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation
import io.moj.mobile.android.fleet.feature.image.util.picasso.centerXY

class CircleTransformation(
    private val offsetProvider: (Bitmap) -> Pair<Int, Int> = centerXY,
) : Transformation {

    override fun key(): String = "circle"

    override fun transform(source: Bitmap): Bitmap {
        val size = source.width.coerceAtMost(source.height)
        val (x, y) = offsetProvider.invoke(source)
        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return source itself when the crop covers all of it, and recycling it
        // here would destroy the bitmap still needed for drawing.
        if (squaredBitmap != source) source.recycle()

        val bitmap = Bitmap.createBitmap(size, size, source.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            this.shader = shader
            isAntiAlias = true
        }

        // For example, a 200x100 source gives size 100, so the circle has radius 50 and is centred
        // at (50, 50).
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        squaredBitmap.recycle()

        return bitmap
    }
}

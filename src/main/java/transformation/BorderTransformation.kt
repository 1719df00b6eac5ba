/*
 * Picasso transformation that fills a circle in the border colour and centres the source bitmap
 * over it, so the colour shows around the image's edges.
 */
package transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.squareup.picasso.Transformation

/**
 * Draws a ring of borderWidth pixels around a circular image, in the colour of the given drawable
 * (a solid colour or shape).
 */
class BorderTransformation(
    context: Context,
    @DrawableRes borderDrawable: Int,
    private val borderWidth: Int,
) : Transformation {

    /**
     * Read once, at construction. A GradientDrawable without a colour, or any other drawable type,
     * falls back to white.
     */
    private val borderColor: Int = when (val drawable = ContextCompat.getDrawable(context, borderDrawable)) {
        is ColorDrawable -> drawable.color
        is GradientDrawable -> drawable.color?.defaultColor ?: Color.WHITE
        else -> Color.WHITE
    }

    /**
     * Picasso caches results by this key, so colour and width must both be part of it; otherwise
     * different borders would share a cached bitmap.
     */
    override fun key(): String = "border($borderColor,$borderWidth)"

    override fun transform(source: Bitmap): Bitmap {
        // Example: a 100x80 source with borderWidth 4 gives size 80+8 = 88. The source is then
        // offset by -6 horizontally and 4 vertically, so its wider side is cropped.
        val size = minOf(source.width, source.height) + 2 * borderWidth
        val bitmap = Bitmap.createBitmap(size, size, source.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = borderColor })
        canvas.drawBitmap(source, (size - source.width) / 2f, (size - source.height) / 2f, null)
        // Picasso expects the source to be recycled when a transformation returns a new bitmap.
        source.recycle()
        return bitmap
    }
}

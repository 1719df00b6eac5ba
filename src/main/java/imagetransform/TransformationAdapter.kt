package imagetransform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that cuts a circle out of the square of side min(width, height) whose
 * top-left corner [squareOffset] gives (for example circleTransformation, the centred square).
 */
class TransformationAdapter(
    private val squareOffset: (Bitmap) -> Pair<Int, Int>,
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        val (x, y) = squareOffset(source)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(Matrix().apply { setTranslate(-x.toFloat(), -y.toFloat()) })
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
        val radius = size / 2f
        Canvas(output).drawCircle(radius, radius, radius, paint)
        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle()
        return output
    }

    override fun key(): String = "circle(${squareOffset.hashCode()})"
}

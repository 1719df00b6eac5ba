/*
 * Coil transformation that rounds the input with a radius of half its shorter side, then trims its
 * borders. The input and the intermediate bitmap are recycled, so only the returned bitmap
 * survives.
 */
package image.transform

import android.graphics.Bitmap
import app.image.BitmapUtils
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

class CoilCircleTransformation : Transformation {
    override val cacheKey: String = CoilCircleTransformation::class.java.simpleName

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val radius = min(input.width, input.height) / 2
        val roundedCornerBitmap = BitmapUtils.roundCorners(input, radius)
        input.recycle()

        val finalBitmap = BitmapUtils.trimBorders(roundedCornerBitmap)
        roundedCornerBitmap.recycle()

        return finalBitmap
    }
}

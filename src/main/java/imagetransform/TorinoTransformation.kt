package imagetransform

import android.graphics.Bitmap
import app.image.BitmapUtils
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

/**
 * Coil transformation for the alert details image: rounds the corners of the loaded bitmap, the
 * radius being a sixteenth of its shorter edge.
 */
class TorinoTransformation : Transformation {
    override val cacheKey: String = TorinoTransformation::class.java.simpleName

    override suspend fun transform(input: Bitmap, size: Size): Bitmap =
        BitmapUtils.roundCorners(input, min(input.width, input.height) / 16)
}

/*
 * Picasso form of the same crop: the radius is half the shorter side, so 120x80 gives 40. The
 * bitmap is rounded, then border-trimmed, and both the source and the intermediate bitmap are
 * recycled.
 */
package image.transform

import android.graphics.Bitmap
import app.image.BitmapUtils
import com.squareup.picasso.Transformation
import kotlin.math.min

class PicassoCircleTransformation : Transformation {
    override fun key(): String = PicassoCircleTransformation::class.java.simpleName

    override fun transform(source: Bitmap): Bitmap {
        val radius = min(source.width, source.height) / 2
        val roundedCornerBitmap = BitmapUtils.roundCorners(source, radius)
        source.recycle()

        val finalBitmap = BitmapUtils.trimBorders(roundedCornerBitmap)
        roundedCornerBitmap.recycle()

        return finalBitmap
    }
}

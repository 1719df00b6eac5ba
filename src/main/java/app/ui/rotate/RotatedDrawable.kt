/*
 * Wraps the given drawable in a RotateDrawable that starts at fromDegrees, keeping tint, center
 * ratios and scale beside it.
 */
package app.ui.rotate

import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable

class RotatedDrawable(
    val drawable: Drawable,
    val tint: Int,
    val centerXRatio: Float,
    val centerYRatio: Float,
    val scale: Float,
    fromDegrees: Float = 0F
) {
    val rotateDrawable: RotateDrawable = RotateDrawable()
        .apply {
            setDrawable(this@RotatedDrawable.drawable)
            setFromDegrees(fromDegrees)
            // With the level at 1 of 10000, the rotation starts just past fromDegrees.
            level = 1
        }
}

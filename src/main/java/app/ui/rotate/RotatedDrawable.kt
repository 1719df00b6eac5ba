package app.ui.rotate

import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable

class RotatedDrawable(
    val drawable: Drawable,
    val order: Int,
    val minScale: Float,
    val maxScale: Float,
    val pivot: Float,
    fromDegrees: Float = 0F
) {
    val rotateDrawable: RotateDrawable = RotateDrawable()
        .apply {
            setDrawable(this@RotatedDrawable.drawable)
            setFromDegrees(fromDegrees)
            // Level runs 0..10000 from fromDegrees to toDegrees (default 360). With fromDegrees 0,
            // level 1 is 0.036 degrees.
            level = 1
        }
}

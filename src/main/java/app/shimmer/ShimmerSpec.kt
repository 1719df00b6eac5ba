/*
 * Contract for a shimmer: an animation spec drives progress, which sets the gradient brush and
 * alpha.
 */
package app.shimmer

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush

interface ShimmerSpec {
    fun getAnimationSpec(): AnimationSpec<Float>
    fun createBrush(size: Size, progress: Float): Brush
    fun alphaForProgress(progress: Float): Float
    companion object
}

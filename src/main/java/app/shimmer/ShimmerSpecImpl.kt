/*
 * Draws a shimmer as a horizontal gradient band of the highlight color. The band's end moves right
 * and its alpha rises then falls as progress advances. Equality and hashing cover all three
 * constructor values, so equal configurations compare equal.
 */
package app.shimmer

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.util.lerp
import kotlin.math.max

/**
 * Can be used for providing unique configurations of [ShimmerSpec]
 */
class ShimmerSpecImpl(
    private val highlightColor: Color,
    private val animationSpec: AnimationSpec<Float>,
    private val progressForMaxAlpha: Float = 0.6f,
) : ShimmerSpec {

    override fun getAnimationSpec(): AnimationSpec<Float> {
        return animationSpec
    }

    override fun createBrush(size: Size, progress: Float): Brush {
        // The color is transparent at both ends and opaque in the middle, which gives a single
        // bright band.
        val colors: List<Color> = buildList {
            add(highlightColor.copy(alpha = 0f))
            add(highlightColor)
            add(highlightColor.copy(alpha = 0f))
        }
        // The end reaches twice the larger side: for a 100 by 50 size at progress 0.5 it lands at
        // x = 100. The 0.01 floor keeps start and end apart at progress 0.
        val progressX = max(size.width, size.height) * progress * 2
        return Brush.linearGradient(
            colors,
            start = Offset.Zero,
            end = Offset(progressX.coerceAtLeast(0.01f), 0f),
        )
    }

    override fun alphaForProgress(progress: Float): Float {
        // Alpha rises linearly to 1 at progressForMaxAlpha and falls to 0 at progress 1. With the
        // default 0.6, progress 0.3 and progress 0.8 both give 0.5.
        return if (progress <= progressForMaxAlpha) {
            lerp(
                start = 0f,
                stop = 1f,
                fraction = progress / progressForMaxAlpha
            )
        } else {
            lerp(
                start = 1f,
                stop = 0f,
                fraction = (progress - progressForMaxAlpha) / (1f - progressForMaxAlpha)
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShimmerSpecImpl) return false
        if (highlightColor != other.highlightColor) return false
        if (animationSpec != other.animationSpec) return false
        // compareTo treats NaN as equal to itself, consistent with Float.hashCode.
        if (progressForMaxAlpha.compareTo(other.progressForMaxAlpha) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = highlightColor.hashCode()
        result = 31 * result + animationSpec.hashCode()
        result = 31 * result + progressForMaxAlpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shimmer(highlightColor=$highlightColor, animationSpec=$animationSpec, progressForMaxAlpha=$progressForMaxAlpha)"
    }
}

/*
 * Animates the height of a ViewExpander's expandable view by copying each animated value into its
 * layout height.
 */
package ui.widget

import android.animation.ValueAnimator
import io.moj.mobile.android.fleet.view.widget.ViewExpander

class ExpanderAnimatorListener(private val expander: ViewExpander,
                               private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Every mode applies the animated height the same way
        when (mode) {
            0 -> {
                // The animator must produce Int values, as ValueAnimator.ofInt does; a float
                // animator makes this cast throw.
                expander.expandableView()
                        .layoutParams
                        .height = animator.animatedValue as Int
                // Changing layoutParams alone does not re-measure the view; requestLayout applies
                // the new height on the next layout pass.
                expander.expandableView()
                        .requestLayout()
            }
            else -> {
                expander.expandableView()
                        .layoutParams
                        .height = animator.animatedValue as Int
                expander.expandableView()
                        .requestLayout()
            }
        }
    }
}

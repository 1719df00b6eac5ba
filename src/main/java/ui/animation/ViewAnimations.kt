package ui.animation

import android.view.View

/**
 * Fades this view in (isVisible) or out after [startDelay] ms over [duration] ms; a faded-out view
 * ends up INVISIBLE. [endAction] runs when the fade ends.
 */
fun View.show(isVisible: Boolean = true, startDelay: Long = 0L, duration: Long = 300L, endAction: (() -> Unit)? = null) {
    if (isVisible) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(if (isVisible) 1f else 0f).setStartDelay(startDelay).setDuration(duration).withEndAction {
        if (!isVisible) visibility = View.INVISIBLE
        endAction?.invoke()
    }
}

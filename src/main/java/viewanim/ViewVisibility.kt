package viewanim

import android.view.View

/**
 * Fades the view in or out over [duration] ms; a hidden view ends GONE, or INVISIBLE when
 * [goneWhenHidden] is false (it then keeps its place in the layout).
 */
fun View.animateVisibility(visible: Boolean, duration: Long = 200L, goneWhenHidden: Boolean = true) {
    animate().cancel()
    if (visible) {
        if (visibility != View.VISIBLE) alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(duration)
    } else {
        animate().alpha(0f).setDuration(duration).withEndAction {
            visibility = if (goneWhenHidden) View.GONE else View.INVISIBLE
        }
    }
}

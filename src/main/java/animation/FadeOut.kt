package animation

import android.view.View

/** Fades the view out from [fromAlpha] to transparent, then hides it. */
fun View.fadeOut(fromAlpha: Float) {
    alpha = fromAlpha
    animate().alpha(0f).withEndAction { visibility = View.GONE }.start()
}

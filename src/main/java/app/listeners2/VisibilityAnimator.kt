package app.listeners2

import android.view.View

/** Shows or hides a view with a short fade; hidden views are GONE. */
object VisibilityAnimator {
    fun animate(view: View, visible: Boolean, duration: Long = DURATION_MS) {
        view.animate().cancel()
        if (visible) {
            if (view.visibility != View.VISIBLE) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }
            view.animate().alpha(1f).setDuration(duration).start()
        } else {
            view.visibility = View.GONE
            view.alpha = 1f
        }
    }

    private const val DURATION_MS = 150L
}

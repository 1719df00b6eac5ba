/*
 * Runs one deferred PictureInPicturePlayerView action chosen by x: 0 posts delayedAction again
 * after 1500 ms, 1 hides the controls, 2 removes the indicator from layout, and any other code
 * removes the overlay.
 */
package player.listeners

import android.view.View
import io.moj.mobile.android.fleet.base.view.widget.player.PictureInPicturePlayerView

class PictureInPictureRunnable(private val y: PictureInPicturePlayerView, private val x: Int) : Runnable {
    override fun run() {
        when (x) {
            0 -> y.postDelayed(y.delayedAction, 1500)
            1 -> y.hideControls()
            2 -> y.indicatorView.visibility = View.GONE
            else -> y.overlayView.visibility = View.GONE
        }
    }
}

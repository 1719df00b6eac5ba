/*
 * Forwards a click on a ForcePlayerView control to that view's controlsListener, with x choosing
 * the callback; when no listener is set, the click does nothing.
 */
package player.listeners

import android.view.View
import io.moj.mobile.android.fleet.base.view.widget.player.ForcePlayerView

class ForcePlayerClickListener(private val y: ForcePlayerView, private val x: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Several codes share a callback: 0 and 5 toggle full screen, 1 and 6 rewind, 3 and 4
        // toggle picture-in-picture, 2 is play/pause, and any other code means forward.
        when (x) {
            0 -> y.controlsListener?.onFullScreenToggle(y)
            1 -> y.controlsListener?.onRewind(y)
            2 -> y.controlsListener?.onPlayPause(y)
            3 -> y.controlsListener?.onPipToggle(y)
            4 -> y.controlsListener?.onPipToggle(y)
            5 -> y.controlsListener?.onFullScreenToggle(y)
            6 -> y.controlsListener?.onRewind(y)
            else -> y.controlsListener?.onForward(y)
        }
    }
}

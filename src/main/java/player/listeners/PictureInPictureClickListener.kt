/*
 * Handles clicks on a PictureInPicturePlayerView's controls, with x choosing what is done to the
 * view's current player. Code 1 and every other code behave the same, passing the player to E_2.G
 * with true. Whichever code runs, onControlsInteraction is called at the end.
 */
package player.listeners

import A2.E_2
import android.view.View
import io.moj.mobile.android.fleet.base.view.widget.player.PictureInPicturePlayerView

class PictureInPictureClickListener(private val y: PictureInPicturePlayerView, private val x: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (x) {
            0 -> {
                val player = y.binding.playerView.player
                if (player != null) {
                    // Only when E_2.X reports true are x() and v() called, in that order;
                    // otherwise p() runs only if S(1) holds.
                    if (E_2.X(player, true)) {
                        player.x()
                        player.v()
                    } else if (player.S(1)) {
                        player.p()
                    }
                }
                // This runs even when the view has no player, so every tap still counts as a
                // controls interaction.
                y.onControlsInteraction()
            }
            1 -> {
                val player = y.binding.playerView.player
                if (player != null) {
                    E_2.G(player, true)
                }
                y.onControlsInteraction()
            }
            else -> {
                val player = y.binding.playerView.player
                if (player != null) {
                    E_2.G(player, true)
                }
                y.onControlsInteraction()
            }
        }
    }
}

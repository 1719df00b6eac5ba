package io.moj.motion.libraries.dalmedex.anchor

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import dalmedex.overlay.CoachMarkBase

/**
 * Redraws the coach mark overlay whenever its anchor's place on screen changes, until the coach
 * mark loses its anchor.
 */
class AnchorLayoutListener(
    private val anchorView: View,
    private val boundsRect: Rect,
    private val coachMarkBase: CoachMarkBase,
    private val dalmedexView: View,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // A coach mark whose anchor is gone no longer follows it.
        if (coachMarkBase.anchorRef?.get() == null) {
            anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }
        val bounds = Rect()
        anchorView.getGlobalVisibleRect(bounds)
        if (bounds != boundsRect) {
            boundsRect.set(bounds)
            dalmedexView.invalidate()
        }
    }
}

/*
 * Applies the popup's animation style, then shows the owner's window below the anchor at fixed
 * offsets.
 */
package popup

import android.view.View

class PopupShowRunnable(
    private val popup: CustomPopup,
    private val popupOwner: CustomPopup,
    private val anchor: View,
    private val xOffset: Int,
    private val yOffset: Int
) : Runnable {
    override fun run() {
        popup.applyAnimationStyle()
        popupOwner.popupWindow.showAsDropDown(anchor, xOffset, yOffset)
    }
}

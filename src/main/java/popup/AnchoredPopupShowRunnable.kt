/*
 * Shows a popup centered above an anchor; it is posted to the anchor so measured sizes are known.
 */
package popup

import android.view.View

class AnchoredPopupShowRunnable(
    private val popup: CustomPopup,
    private val popupOwner: CustomPopup,
    private val anchor: View,
    private val yOffset: Int
) :Runnable {
    override fun run() {
        popup.applyAnimationStyle()
        popupOwner.popupWindow.showAsDropDown(
            anchor,
            anchor.measuredWidth/2 - popupOwner.builder.width/2,
            (-popupOwner.builder.height) - anchor.measuredHeight + yOffset
        )
    }
}

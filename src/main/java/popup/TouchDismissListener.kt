/*
 * Touch interceptor that dismisses a CustomPopup on any touch while dismissOnTouch is set and a
 * show is pending.
 */
package popup

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class TouchDismissListener(private val popup:CustomPopup) : View.OnTouchListener {


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (popup.builder.dismissOnTouch && popup.showPending) {
            popup.popupWindow.dismiss()
            popup.showPending = false
        }
        // Only outside touches are consumed; touches inside still reach the content view.
        return event.action == MotionEvent.ACTION_OUTSIDE
    }
}

/*
 * Click listener for a TextView whose text is too wide to fit. It shows the full text in a fade
 * tooltip above the view, shifted vertically by the given offset.
 */
package popup

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import kotlin.math.roundToInt
import io.moj.mobile.android.fleet.view.widget.custompopup.CustomPopUpAnimation

class OverflowClickListener(private val offset:Int) : View.OnClickListener {


    override fun onClick(anchor: View) {
        // The cast throws ClassCastException if the listener is attached to a view that is not a
        // TextView.
        val textView = anchor as TextView
        val text = textView.text.toString()
        val bound = Rect()

        val paint = textView.paint
        paint.getTextBounds(text, 0, text.length, bound)

        val width = bound.width()
        // The single-line text width is compared with the view's width, so 300 px of text in a 250
        // px view shows the tooltip, while 200 px returns early.
        if (width< textView.width) return

        val tooltipView = TextTooltipView(
                textView.context,
                text,
                textView.context.resources.getDimension(2131166189).roundToInt()
            )

            val tooltipPopup = CustomPopup.Builder(textView.context).apply {
                contentView = tooltipView
                // The popup is sized to the tooltip's own layout rather than the builder's
                // full-width default.
                height = tooltipView.desiredHeight
                this.width = tooltipView.desiredWidth
                animation = CustomPopUpAnimation.FADE
                dismissOnTouch = true
                focusable = true
            }.build()

            tooltipPopup.showAboveAnchor(offset,anchor)
    }
}

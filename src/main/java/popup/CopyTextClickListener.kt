package popup

import android.view.View
import android.widget.TextView
import app.helpers.ContextUtils
import io.moj.mobile.android.fleet.R

/**
 * Copies the tapped text view's text to the clipboard and confirms it in a popup [yOffset] px
 * above the view.
 */
class CopyTextClickListener(private val yOffset: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val text = (v as TextView).text?.toString().orEmpty()
        ContextUtils.copyToClipboard(v.context, text)
        CustomPopup.Builder(v.context).apply {
            contentView = TextView(v.context).apply { setText(R.string.label_copied_to_clipboard) }
            dismissOnTouch = true
        }.build().showAboveAnchor(yOffset, v)
    }
}

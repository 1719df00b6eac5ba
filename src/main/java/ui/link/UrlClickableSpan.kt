package ui.link

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.l_2

/**
 * Span that opens url on click using the clicked view's context.
 */
class UrlClickableSpan(
    val url: String,
): ClickableSpan() {
    override fun onClick(widget: View) {
        l_2.y(widget.context, url)
    }
}

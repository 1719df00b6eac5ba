/*
 * A text span that opens its URL in a viewing activity when tapped.
 */
package ui.link

import android.text.style.ClickableSpan
import android.view.View
import android.content.Intent
import android.net.Uri

class UrlClickableSpan(
    val url: String,
): ClickableSpan() {
    override fun onClick(widget: View) {
        // NEW_TASK lets this start when the view's context is not an activity.
        widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

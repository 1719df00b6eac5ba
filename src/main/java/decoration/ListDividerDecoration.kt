package decoration

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * List divider between rows in [orientation]; [divider] sets the drawable drawn between them.
 * [isOnDark] marks lists on a dark background.
 */
class ListDividerDecoration(
    context: Context,
    orientation: Int,
    val isOnDark: Boolean,
) : DividerItemDecoration(context, orientation) {

    var divider: Drawable
        get() = drawable!!
        set(value) = setDrawable(value)
}

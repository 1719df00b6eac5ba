package marker

import android.graphics.drawable.Drawable

/**
 * Status icon of a map marker: the drawable with its tint and the background tint of its
 * status wrapper, both colour resource ids.
 */
internal class MarkerIcon(
    val drawable: Drawable,
    val iconColor: Int,
    val backgroundColor: Int
)

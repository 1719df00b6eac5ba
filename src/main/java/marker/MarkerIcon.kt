package marker

import android.graphics.drawable.Drawable

/**
 * Drawable to draw for a marker, plus the offsets to shift it by when placing it.
 */
internal class MarkerIcon(
    val markerDrawable: Drawable,
    val offsetX: Int,
    val offsetY: Int
)

/*
 * Gives a DividerItemDecoration a transparent width by height bitmap as its divider, so the
 * parent's offsets reserve height (vertical) or width (horizontal) pixels between items, and the
 * drawing pass paints nothing visible.
 */
package app.decoration

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.drawable.toBitmap

class SpacingDividerItemDecoration(
    ctx: Context,
    orientation: Int,
    showLastDivider: Boolean,
    height: Int,
    width: Int

) : DividerItemDecoration(ctx, orientation, showLastDivider) {
    /**
     * The parent init has already read the theme divider by now. Bitmap creation rejects a width
     * or height of zero or less.
     */
    init {
        // Transparent divider of the given size, used as plain spacing
        divider = BitmapDrawable(ctx.resources, ColorDrawable(Color.TRANSPARENT).toBitmap(width, height))
    }
}

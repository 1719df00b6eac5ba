/*
 * Sets spacing from each item's span size and span index in a GridLayoutManager. Items spanning
 * the full row get no offsets. Other items get a full spacing on their outer side and half spacing
 * on their inner sides and on top and bottom, so neighbours add up to one full spacing.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State

class SpanAwareGridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int) :
    ItemDecoration() {
    /**
     * Integer half: spacing 15 gives 7, so inner gaps become 14.
     */
    private val halfSpacing: Int

    init {
        halfSpacing = spacing / 2
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: State
    ) {
        // The cast requires the view to be laid out by a GridLayoutManager.
        val span = (view.layoutParams as GridLayoutManager.LayoutParams).spanSize

        // Calculate the current column
        val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
        if (span == spanCount) { // full-width item
            outRect[0, 0, 0] = 0
            return
        }
        if (spanIndex == 0) { // first column
            // Example with spacing 16: the first column gets left 16 and right 8, the next item's
            // left 8 makes a gap of 16, and top 8 plus bottom 8 makes rows 16 apart.
            outRect[spacing, halfSpacing, halfSpacing] = halfSpacing
        } else if (spanIndex == spanCount - 1) { // last column
            outRect[halfSpacing, halfSpacing, spacing] = halfSpacing
        } else {
            // Middle columns, and items that start in a middle span, get 8 on every side in that
            // example.
            outRect[halfSpacing, halfSpacing, halfSpacing] = halfSpacing
        }
    }
}

/*
 * Splits a fixed spacing among the columns of a grid where every item takes one span, so all
 * columns lose the same width. Offsets come from the adapter position alone: column = position %
 * spanCount. Rows are told apart only by whether the position is below spanCount. Integer division
 * can make the shares differ by a pixel.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State

internal class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : ItemDecoration() {
    
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: left/right offsets are 30/10, 20/20 and
            // 10/30. Every gap between columns is 30, both outer edges are 30, and each column
            // loses 40.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right =
                (column + 1) * spacing / spanCount
            // Only the first row gets top space; later rows are spaced by the bottom offset of the
            // row above.
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // Same example without edges: 0/20, 10/10 and 20/0. Inner gaps stay 30, outer edges
            // are 0, and each column loses 20.
            outRect.left = column * spacing / spanCount
            outRect.right =
                spacing - (column + 1) * spacing / spanCount
            // Every row except the first gets space above it, so there is no space above the first
            // row or below the last.
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}

package app.elmetra.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val verticalSpacing: Int, private val horizontalSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Uses the adapter position, so the top spacing stays on the list's first item while
        // scrolling.
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.top = verticalSpacing
        }
        // Bottom spacing on every row plus top spacing on the first gives equal gaps between rows
        // and at both ends.
        outRect.bottom = verticalSpacing
        outRect.right = horizontalSpacing
        outRect.left = horizontalSpacing
    }
}

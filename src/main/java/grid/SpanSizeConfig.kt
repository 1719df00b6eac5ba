package grid

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid span lookup: items whose view type (their layout id) is one of [fullSpanViewTypes] take the
 * whole row of [spanCount] spans, every other item one span.
 */
class SpanSizeConfig(
    private val adapter: RecyclerView.Adapter<*>,
    private val spanCount: Int = 2,
    private val fullSpanViewTypes: IntArray = IntArray(0),
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int =
        if (adapter.getItemViewType(position) in fullSpanViewTypes) spanCount else 1
}

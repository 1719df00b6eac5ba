package gridlayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid span lookup by view type (a delegate's layout id): the types in [group1] share a row, one
 * span each; any other type takes the whole row. The adapter is read on each lookup through
 * [initAdapter], because the list may swap adapters.
 */
class ViewTypeSpanSizeLookup(
    private val group1: IntArray,
    private val initAdapter: () -> RecyclerView.Adapter<*>,
    private val spanCount: Int = 2,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int =
        if (initAdapter().getItemViewType(position) in group1) 1 else spanCount
}

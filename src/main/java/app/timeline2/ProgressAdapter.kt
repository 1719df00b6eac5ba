/*
 * An adapter delegate that draws the loading row for a LoadingItem; it binds no data.
 */
package app.timeline2

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.R
import items.LoadingItem
import ui.delegate2.AdapterDelegate

/** The row shown while the timeline loads more days. */
class ProgressAdapter(context: Context) : AdapterDelegate(context) {
    override fun getLayoutId(): Int = R.layout.item_timeline_loading

    /**
     * Only LoadingItem rows are handled here; the item's position does not matter.
     */
    override fun accepts(item: ListItem, position: Int) = item is LoadingItem

    /**
     * The row shows a fixed layout, so an anonymous holder with no fields is enough.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)) {}

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) = Unit
}

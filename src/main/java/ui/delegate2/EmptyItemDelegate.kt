/*
 * Renders DividerItemModel items as a plain item_empty view and binds no data, so each row shows
 * only what the layout itself holds.
 */
package ui.delegate2

import alerts.items.DividerItemModel
import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.feature.R

class EmptyItemDelegate(ctx: Context) : AdapterDelegate(ctx) {
    /**
     * This id is also the default view type for these rows.
     */
    override fun getLayoutId(): Int = R.layout.item_empty

    override fun accepts(item: ListItem, position: Int) = item is DividerItemModel

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating with the parent but not attaching it gives the view correct layout params and
        // leaves adding it to RecyclerView.
        return EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false))
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        // Intentionally empty
    }

    /**
     * It has no fields because binding never touches the view.
     */
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

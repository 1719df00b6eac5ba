/*
 * Shows LoadingItemModel rows from a two-line layout, inflated from layoutId. Binding always sets
 * the message from messageResId and sets the title only when titleResId is nonzero. The model's
 * contents are never read, so every loading row shows the same text.
 */
package ui.delegate2

import alerts.items.ListItem
import alerts.items.LoadingItemModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.feature.R

class ResourceItemDelegate(
    context: Context,
    private val titleResId: Int = 0,
    private val messageResId: Int = R.string.loading_message,
    private val layoutId: Int = R.layout.two_line_item_text_list_layout
) : AdapterDelegate(context) {
    /**
     * This fixed id, not layoutId, is the view type that getItemViewType reports by default.
     */
    override fun getLayoutId(): Int = R.layout.two_line_item_text_list_layout

    override fun accepts(item: ListItem, position: Int): Boolean {
        return item is LoadingItemModel
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ResourceViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val vh = viewHolder as ResourceViewHolder
        // A titleResId of 0 means no title is set, so the title view keeps whatever text it
        // already has.
        if (titleResId != 0)
            // The title string is formatted with the value_place_holder string as its single
            // argument.
            vh.prefixView.text = context.getString(titleResId, context.getString(R.string.value_place_holder))
        vh.messageView.text = context.getString(messageResId)
    }

    class ResourceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the id is absent, so any custom layoutId must contain both
         * title and text views.
         */
        val prefixView: TextView = view.requireViewById(R.id.title)
        val messageView: TextView = view.requireViewById(R.id.text)
    }
}

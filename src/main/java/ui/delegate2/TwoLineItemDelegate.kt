/*
 * Shows ListEmptyMessagedPlaceholder items as two text lines inflated from layoutId. The
 * placeholder's title resource goes into the view with id text, and its message into the view with
 * id title. A message of 0 leaves that line blank.
 */
package ui.delegate2

import alerts.items.ListEmptyMessagedPlaceholder
import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.feature.R

class TwoLineItemDelegate(
    context: Context,
    private val layoutId: Int = R.layout.two_line_item_text_list_layout
) : AdapterDelegate(context) {
    /**
     * This fixed id, not layoutId, is what getItemViewType reports by default.
     */
    override fun getLayoutId(): Int = R.layout.two_line_item_text_list_layout

    override fun accepts(item: ListItem, position: Int): Boolean {
        return item is ListEmptyMessagedPlaceholder
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return TwoLineViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val vh = viewHolder as TwoLineViewHolder
        val empty = item as ListEmptyMessagedPlaceholder
        // title must be a valid string resource, because Resources.getString throws
        // NotFoundException for an unknown id.
        vh.subtitleView.text = context.getString(empty.title)
        // A message of 0 means there is none to show
        vh.titleView.text = empty.message.takeIf { it != 0 }?.let { context.getString(it) } ?: ""
    }

    /**
     * As an inner class, each holder keeps a reference to its delegate.
     */
    inner class TwoLineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The not-null assertions make a layout without title or text fail as soon as the holder
         * is built.
         */
        val titleView: TextView = view.findViewById(R.id.title)!!
        val subtitleView: TextView = view.findViewById(R.id.text)!!
    }
}

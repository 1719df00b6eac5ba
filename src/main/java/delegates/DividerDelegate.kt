package delegates

import alerts.items.ListItem
import alerts.items.TextPlaceholderItemModel
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.R
import ui.delegate2.AdapterDelegate

/**
 * Row that separates a list from its message: shows a TextPlaceholderItemModel's text below a top
 * gap of its spacing, e.g. the empty-receipts hint.
 */
class DividerDelegate(context: Context) : AdapterDelegate(context) {

    override fun getLayoutId(): Int = R.layout.item_text_placeholder

    override fun accepts(item: ListItem, position: Int): Boolean = item is TextPlaceholderItemModel

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)) {}

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val model = item as TextPlaceholderItemModel
        viewHolder.itemView.setPadding(0, model.spacing, 0, 0)
        viewHolder.itemView.findViewById<TextView>(R.id.tv_placeholder_label)!!.text = model.text
    }
}

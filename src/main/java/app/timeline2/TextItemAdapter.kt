/*
 * Renders plain text rows in a delegate-based list. accepts claims TextItem, createViewHolder
 * inflates the text layout and finds its text view once, and bindViewHolder copies the item's text
 * into it.
 */
package app.timeline2

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.R
import ui.delegate2.AdapterDelegate
import tripitems.TextItem

class TextItemAdapter(context: Context) : AdapterDelegate(context) {
    override fun getLayoutId() = R.layout.item_trip_text

    override fun accepts(item: ListItem, position: Int) = item is TextItem

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val text = item as TextItem
        val textItemViewHolder = viewHolder as TextItemAdapter.TextItemViewHolder

        textItemViewHolder.textView.text = text.text
    }

    /**
     * Inflating with attachToRoot false leaves adding the view to the RecyclerView, while the
     * parent still supplies the layout params.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TextItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_trip_text,
                parent,
                false
            )
        )

    class TextItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The !! fails as soon as the holder is built if the layout lacks this id.
        val textView = itemView.findViewById<TextView>(R.id.tripTextItem)!!
    }
}

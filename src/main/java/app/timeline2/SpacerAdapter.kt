/*
 * Renders spacer rows in a delegate-based list. accepts claims SpacerItem, createViewHolder
 * inflates the spacer layout, and bindViewHolder sizes the row's text view from the item.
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
import tripitems.SpacerItem

class SpacerAdapter(context: Context) : AdapterDelegate(context) {
    override fun getLayoutId() = R.layout.item_trip_spacer

    override fun accepts(item: ListItem, position: Int) = item is SpacerItem

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        // The cast relies on this delegate having created the holder for an item that its accepts
        // matched.
        val spacerItemViewHolder = viewHolder as SpacerAdapter.SpacerViewHolder
        // This is set on every bind because holders are recycled. A fillParent item stretches to
        // its parent's height, and any other item gets only its content height.
        spacerItemViewHolder.textView.layoutParams.height = if ((item as SpacerItem).fillParent) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SpacerViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_trip_spacer,
            parent,
            false
        )
    )

    class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.tripTextItem)!!
    }
}

/*
 * One delegate draws two kinds of row: a HeaderItem as its date text and an EmptyDayItem as a
 * fixed no-trips message. getItemViewType gives each kind its own layout id,
 * createDelegateViewHolder inflates that layout as a bare TextView, and bindViewHolder picks the
 * text by item type.
 */
package header

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.R
import items.EmptyDayItem
import items.HeaderItem
import ui.delegate2.AdapterDelegate

/** The date row of each timeline day, and the row under it when the day has no trips. */
class HeaderAdapter(context: Context) : AdapterDelegate(context) {
    override fun getLayoutId(): Int = R.layout.item_timeline_date_header

    override fun accepts(item: ListItem, position: Int) = item is HeaderItem || item is EmptyDayItem

    override fun getItemViewType(item: ListItem): Int =
        if (item is EmptyDayItem) R.layout.item_timeline_empty else R.layout.item_timeline_date_header

    /**
     * Both layouts must have a TextView as their root, or the cast fails.
     */
    override fun createDelegateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TextHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false) as TextView)

    /**
     * Without a view type, it falls back to the date header layout.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createDelegateViewHolder(parent, getLayoutId())

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        (viewHolder as TextHolder).text.text =
            if (item is HeaderItem) item.text else context.getString(R.string.timeline_no_trips)
    }

    class TextHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}

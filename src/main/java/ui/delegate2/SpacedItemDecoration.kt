/*
 * Adapter delegate for ordered-list points. It claims OrderedListItemModel items, inflates the
 * point layout and binds the marker and text using the sizes given at construction. The marker
 * column width is converted from dp to pixels on every bind, and both text views get the same sp
 * size.
 */
package ui.delegate2

import alerts.items.ListItem
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.feature.R
import io.moj.mobile.android.fleet.feature.list.data.OrderedListItemModel

/**
 * One point of a numbered, lettered or dotted list: the marker in a column [markerWidthDp] wide,
 * then the text at [textSizeSp]; the item's paddingLeft indents sub-points.
 */
class SpacedItemDecoration(context: Context, private val textSizeSp: Int, private val markerWidthDp: Int) : AdapterDelegate(context) {

    override fun getLayoutId(): Int = R.layout.item_ordered_list_point

    /**
     * Items are claimed by type only; position is ignored.
     */
    override fun accepts(item: ListItem, position: Int): Boolean = item is OrderedListItemModel

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PointViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val holder = viewHolder as PointViewHolder
        val point = item as OrderedListItemModel
        // Sets only the left padding and zeroes the other sides, so a recycled holder never keeps
        // an earlier point's indent.
        holder.itemView.setPadding(point.paddingLeft, 0, 0, 0)
        holder.marker.text = point.marker
        // Example: markerWidthDp 24 at density 2.0 gives 48 pixels; toInt drops any fraction.
        holder.marker.width = (markerWidthDp * context.resources.displayMetrics.density).toInt()
        holder.text.text = point.text
        holder.marker.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
    }

    class PointViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views must exist in the layout; a missing id throws when the holder is created.
         */
        val marker: TextView = view.findViewById(R.id.point_marker)!!
        val text: TextView = view.findViewById(R.id.point_text)!!
    }
}

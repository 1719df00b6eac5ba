/*
 * Renders the AddFleetItem marker as one title row. accepts claims only that object,
 * createViewHolder inflates the item_title layout into a TitleViewHolder, and bindViewHolder fills
 * its text view with a formatted label.
 */
package app.ui.fleet

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.delegate2.AdapterDelegate
import io.moj.mobile.android.fleet.R

internal class FleetListAdapter(context: Context) : AdapterDelegate(context) {
    override fun accepts(item: ListItem, position: Int): Boolean = item == AddFleetItem

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val titleViewHolder = viewHolder as TitleViewHolder
        // The driving-events title string is passed as the format argument of the no-fleet label.
        val titleText = context.getString(
            R.string.no_fleet_when_no_fleets_label,
            context.getString(R.string.driving_events_title)
        )
        titleViewHolder.titleView.text = titleText
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false leaves attaching the view to the RecyclerView, so the parent only supplies
        // layout params.
        val view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false)
        return TitleViewHolder(view)
    }

    override fun getLayoutId(): Int = R.layout.item_title

    internal class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<View>(R.id.titleView) as TextView
    }
}

/*
 * Draws each FleetVO as a row in a delegated list and reports taps on it. accepts claims only
 * FleetVO items. createViewHolder inflates the row and keeps its name TextView, and bindViewHolder
 * fills that view in. The trailing check icon shows the FleetVO's available flag, which
 * OnboardingFleetSelectorVM sets as "is the selected fleet". A tap hands the bound FleetVO to the
 * listener given to the constructor.
 */
package io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.fleet.FleetVO
import io.moj.mobile.android.fleet.R
import ui.delegate2.AdapterDelegate

class FleetSelectorAdapter(context: Context, private val onItemClickListener: ItemClickListener) :
    AdapterDelegate(context) {

    override fun getLayoutId() = R.layout.item_fleet_selector

    override fun accepts(item: ListItem, position: Int) = item is FleetVO

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val fleetVO = item as FleetVO
        with(holder as ViewHolder) {
            textView.text = fleetVO.displayName
            // The arguments are start, top, end and bottom. Passing 0 clears a slot, so a recycled
            // row loses the icon it had for an earlier fleet.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (fleetVO.fleetAvailable.available) R.drawable.ic_fleet_selected else 0,
                0,
            )
            // The listener is set again on every bind, so a recycled row reports its current fleet
            // and not the one it showed before.
            itemView.setOnClickListener { onItemClickListener.onItemClick(fleetVO) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fleet_selector, parent, false))

    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The !! makes creation fail at once if the layout has no view with id name.
        val textView: TextView = view.findViewById(R.id.name)!!
    }

    interface ItemClickListener {
        fun onItemClick(fleetVO: FleetVO)
    }
}

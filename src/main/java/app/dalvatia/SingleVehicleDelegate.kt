/*
 * Renders FleetVehicleSingleItemModel as one title row that shows the vehicle name. Unlike
 * FleetVehiclePickDelegate, it sets no click listener, so this row reports no selection.
 */
package app.dalvatia

import io.moj.mobile.android.fleet.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import alerts.items.ListItem
import androidx.recyclerview.widget.RecyclerView
import ui.delegate2.AdapterDelegate

class SingleVehicleDelegate(context: Context) : AdapterDelegate(context) {
  override fun getLayoutId(): Int {
    return R.layout.item_single_vehicle_fleet_selector_hint
  }

  /**
   * Matching by type only keeps this delegate apart from FleetVehiclePickDelegate, since the two
   * item classes differ.
   */
  override fun accepts(item: ListItem, position: Int): Boolean {
    return item is FleetVehicleSingleItemModel
  }

  override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
    (item as FleetVehicleSingleItemModel).let {
      (viewHolder as SingleVehicleViewHolder).textView.text = it.name
    }
  }

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false)
    return SingleVehicleViewHolder(view)
  }

  class SingleVehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The view is looked up once per holder, so each bind only sets the text.
     */
    val textView: TextView = itemView.findViewById(R.id.title)!!
  }
}

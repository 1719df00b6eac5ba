/*
 * Renders FleetVehiclePickVO rows as a text line with the vehicle name, plus an end icon when the
 * item is checked, and hands taps to the listener given at construction. The adapter calls accepts
 * to choose this delegate, then calls createViewHolder and bindViewHolder for each row it routes
 * here.
 */
package app.dalvatia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import alerts.items.ListItem
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.fleetVehiclesList.FleetVehiclePickVO
import ui.delegate2.AdapterDelegate

class FleetVehiclePickDelegate(
    context: Context,
    private val onItemClickListener: OnVehicleClickListener,
) : AdapterDelegate(context) {
  override fun getLayoutId(): Int {
    return 2131558643
  }

  /**
   * The choice is made by type only; position is ignored.
   */
  override fun accepts(item: ListItem, position: Int): Boolean {
    return item is FleetVehiclePickVO
  }

  override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) =
      with(item as FleetVehiclePickVO) {
        with(viewHolder as PickViewHolder) {
          textView.text = name
          // Passing 0 for the end slot clears any icon left from an earlier bind, because view
          // holders are recycled between rows.
          textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
              0,
              0,
              if (isChecked) 2131231057 else 0,
              0)
        }
        // The listener is reattached on every bind so that a recycled row reports the item it
        // shows now, not the one it showed before.
        viewHolder.itemView.setOnClickListener { onItemClickListener.onVehicleClick(item) }
      }

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false)
    return PickViewHolder(view)
  }

  class PickViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = itemView.findViewById(2131362463)!!
  }

  /**
   * FleetDalvaTiaDialog implements this and passes the pick on to its own listener.
   */
  interface OnVehicleClickListener {
    /**
     * Called when a vehicle in the list is tapped.
     *
     * @param vo the tapped vehicle.
     */
    fun onVehicleClick(vo: FleetVehiclePickVO)
  }
}

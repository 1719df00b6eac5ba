/*
 * Renders SelectableVehicle items as clickable rows. createViewHolder inflates the binding and
 * gives the delegate's listener to the holder. bindViewHolder then sets the item and wires a click
 * that sends that vehicle to the listener.
 */
package vehicle.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.selectvehicle.SelectableVehicle
import alerts.items.ListItem
import io.moj.mobile.android.fleet.feature.vehicleList.R
import io.moj.mobile.android.fleet.feature.vehicleList.databinding.ItemSelectVehicleBinding
import ui.delegate2.AdapterDelegate

class VehicleItemDelegate<T : SelectableVehicle>(
    context: Context, private val clickListener: VehicleClickListener<T>
) : AdapterDelegate(
    context
) {
    override fun getLayoutId(): Int {
        return R.layout.item_select_vehicle
    }

    override fun accepts(item: ListItem, position: Int): Boolean {
        return item is SelectableVehicle
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder, item: ListItem, position: Int
    ) {
        // Because of erasure, the cast to T is not checked at runtime, and accepts tests only for
        // SelectableVehicle.
        val vehicle = item as T
        val vh: VehicleViewHolder<T> = holder as VehicleViewHolder<T>
        val binding: ItemSelectVehicleBinding = vh.binding
        binding.item = vehicle
        binding.executePendingBindings()
        // The listener is set again on every bind and replaces the old one, so a recycled row
        // reports the vehicle it now shows.
        vh.itemView.setOnClickListener { vh.clickListener.onVehicleClicked(vehicle) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: ItemSelectVehicleBinding = ItemSelectVehicleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VehicleViewHolder(binding, clickListener)
    }

    interface VehicleClickListener<T : SelectableVehicle> {
        fun onVehicleClicked(item: T)
    }

    class VehicleViewHolder<T : SelectableVehicle>(
        val binding: ItemSelectVehicleBinding,
        val clickListener: VehicleClickListener<T>
    ) : RecyclerView.ViewHolder(binding.root)
}

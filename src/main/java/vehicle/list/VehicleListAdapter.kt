package vehicle.list

import android.content.Context
import app.selectvehicle.SelectableVehicle
import io.moj.mobile.android.fleet.feature.vehicleList.R
import ui.delegate.DelegateAdapter
import ui.delegate2.ResourceItemDelegate

/**
 * Builds a delegate adapter that shows vehicle rows through VehicleItemDelegate, plus a
 * resource-state row whose failure text is the failed-to-load-vehicles string.
 */
class VehicleListAdapter<T : SelectableVehicle>(context: Context, vehicleClickListener: VehicleItemDelegate.VehicleClickListener<T>) :
    DelegateAdapter(context) {
    init {
        addDelegate(VehicleItemDelegate<T>(context, vehicleClickListener))
        addDelegate(
            ResourceItemDelegate(
                context,
                0,
                R.string.failed_to_load_vehicles
            )
        )
    }
}

/*
 * Registers one delegate for single-vehicle rows and one for pickable rows, and sends taps on
 * pickable rows to the given listener.
 */
package app.dalvatia

import android.content.Context
import ui.delegate.DelegateAdapter

class FleetDalvaTiaAdapter(
    context: Context,
    fleetOnItemClickListener: FleetVehiclePickDelegate.OnVehicleClickListener,
) : DelegateAdapter(context) {
  init {
    addDelegate(SingleVehicleDelegate(context))
    addDelegate(FleetVehiclePickDelegate(context, fleetOnItemClickListener))
  }
}

/*
 * Receives a vehicle chosen in the picker dialog and asks the details container view model to load
 * it, passing true exactly as the retry path does.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details

import app.dalvatia.FleetVehiclePickDelegate
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.fleetVehiclesList.FleetVehiclePickVO

class VehicleDetailsPickListener(
    val fragment: VehicleDetailsContainerFragment,
) : FleetVehiclePickDelegate.OnVehicleClickListener {

    override fun onVehicleClick(vo: FleetVehiclePickVO) {
        val vm = fragment.viewModel as VehicleDetailsContainerVM
        vm.loadCompoundFleetedVehicle(vo.vehicleId, true)
    }
}

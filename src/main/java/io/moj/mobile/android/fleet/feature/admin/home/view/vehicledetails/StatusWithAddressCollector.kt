package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the vehicle status with the start address for [VehicleStatus.Idling], [VehicleStatus.Enroute]
 * and [VehicleStatus.Syncing], or the last known address otherwise (falling back to the view model's placeholder).
 */
class StatusWithAddressCollector<T>(
    val downstream: FlowCollector<Pair<VehicleStatus, String?>?>,
    val viewModel: VehicleDetailsVM,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked, so a non-FleetedVehicle value fails here with ClassCastException.
        val vehicle = value as FleetedVehicle?
        val pair = vehicle?.let {
            val status = it.vehicleStatus
            // The when has no else branch, so adding a VehicleStatus subtype makes this fail to
            // compile until it is routed here.
            val address = when (status) {
                is VehicleStatus.Idling, is VehicleStatus.Enroute, is VehicleStatus.Syncing ->
                    viewModel.loadVehicleStartAddress(it)
                is VehicleStatus.Parked, is VehicleStatus.Offline, is VehicleStatus.Unplugged ->
                    it.vehicle.l()?.a()?.a()?.takeIf { s -> s.isNotBlank() } ?: viewModel.placeholder
            }
            status to address
        }

        // Null is emitted too, so the downstream sees the vehicle disappear instead of keeping the
        // last pair.
        downstream.emit(pair)
    }
}

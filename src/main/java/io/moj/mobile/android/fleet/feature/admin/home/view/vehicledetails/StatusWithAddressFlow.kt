/*
 * On each collect, this runs the upstream vehicle flow through a new StatusWithAddressCollector,
 * which emits one status and address pair per vehicle, or null for a null vehicle, with address
 * lookups done through the view model.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusWithAddressFlow(
    val upstream: Flow<FleetedVehicle?>,
    val viewModel: VehicleDetailsVM,
) : Flow<Pair<VehicleStatus, String?>?> {
    override suspend fun collect(collector: FlowCollector<Pair<VehicleStatus, String?>?>) {
        upstream.collect(StatusWithAddressCollector(collector, viewModel))
    }
}

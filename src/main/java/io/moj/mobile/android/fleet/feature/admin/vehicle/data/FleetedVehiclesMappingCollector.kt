/*
 * Turns each emitted list of admin vehicle items into a list of FleetedVehicle through the
 * repository's fleetedVehicle extension and forwards that list downstream.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import app.admin2.FleetedVehicleItem
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import kotlinx.coroutines.flow.FlowCollector

class FleetedVehiclesMappingCollector(
    private val downstream: FlowCollector<List<FleetedVehicle>>,
    private val repository: DefaultVehicleRepository,
) : FlowCollector<List<FleetedVehicleItem>> {
    override suspend fun emit(value: List<FleetedVehicleItem>) {
        // Items whose conversion yields null are dropped, so five items with two nulls emit a list
        // of three vehicles.
        downstream.emit(
            value.mapNotNull { vehicle ->
                with(repository) { vehicle.fleetedVehicle }
            },
        )
    }
}

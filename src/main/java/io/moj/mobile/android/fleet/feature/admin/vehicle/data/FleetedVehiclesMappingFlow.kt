/*
 * Wraps an upstream flow of vehicle item lists so that collecting it yields converted
 * FleetedVehicle lists. Each collect call builds a new mapping collector around the caller's
 * collector and collects upstream through it.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import app.admin2.FleetedVehicleItem
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FleetedVehiclesMappingFlow(
    private val upstream: Flow<List<FleetedVehicleItem>>,
    private val repository: DefaultVehicleRepository,
) : Flow<List<FleetedVehicle>> {
    override suspend fun collect(collector: FlowCollector<List<FleetedVehicle>>) {
        upstream.collect(
            FleetedVehiclesMappingCollector(collector, repository),
        )
    }
}

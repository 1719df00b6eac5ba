/*
 * On each collect, this runs the upstream flow and sends every summary through a new
 * FuelStatusColorCollector, so the caller receives fuel-status colors.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import summary.CompoundFleetedVehicle

class FuelStatusColorFlow(
    val upstream: Flow<CompoundFleetedVehicle?>,
    val viewModel: VehicleDetailsVM,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(FuelStatusColorCollector(collector, viewModel))
    }
}

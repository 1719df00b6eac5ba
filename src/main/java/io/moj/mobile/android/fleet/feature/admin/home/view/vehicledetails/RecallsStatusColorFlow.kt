/*
 * Wraps a vehicle flow as a Flow<Int> of recalls-status colors: each collect subscribes to the
 * source and routes every value through RecallsStatusColorCollector.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import summary.CompoundFleetedVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecallsStatusColorFlow(
    private val source: Flow<CompoundFleetedVehicle?>,
    private val viewModel: VehicleDetailsVM
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(RecallsStatusColorCollector(collector, viewModel))
    }
}

/*
 * On each collect, this runs the upstream flow and passes every summary through a new
 * DriverInfoCollector, which emits DriverInfo or null to the caller's collector.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import app.calverel.model.DriverInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import summary.CompoundFleetedVehicle

class DriverInfoFlow(
    val upstream: Flow<CompoundFleetedVehicle?>,
    val viewModel: VehicleDetailsVM,
) : Flow<DriverInfo?> {
    override suspend fun collect(collector: FlowCollector<DriverInfo?>) {
        upstream.collect(DriverInfoCollector(collector, viewModel))
    }
}

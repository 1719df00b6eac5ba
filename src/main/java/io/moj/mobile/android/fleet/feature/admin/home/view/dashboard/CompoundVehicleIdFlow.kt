/*
 * Emits the vehicle ID for each item from the source, or null when the item or its nested vehicle
 * is null.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import summary.CompoundFleetedVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CompoundVehicleIdFlow(
    private val source: Flow<CompoundFleetedVehicle?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) =
        source.collect { compoundVehicle ->
            collector.emit(compoundVehicle?.vehicle?.vehicleId)
        }
}

/*
 * Maps each optional vehicle from upstream to a map marker flagged as selected, and passes null
 * through unchanged.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker
import io.moj.mobile.android.fleet.library.mapManager.vehicle.mapper.toVehicleMarker
import summary.CompoundFleetedVehicle

class VehicleMarkerFlow(
    private val upstream: Flow<CompoundFleetedVehicle?>
) : Flow<VehicleMarker?> {
    override suspend fun collect(collector: FlowCollector<VehicleMarker?>) {
        upstream.collect {
            // The selected flag is always true here, and a null vehicle emits null rather than
            // being skipped.
            collector.emit(it?.toVehicleMarker(selected = true))
        }
    }
}

/*
 * Re-emits each marker list from the upstream flow, replacing a null list with an empty one.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker

class NonNullMarkerListFlow(
    private val upstream: Flow<List<VehicleMarker>?>
) : Flow<List<VehicleMarker>> {
    override suspend fun collect(collector: FlowCollector<List<VehicleMarker>>) {
        // One emission goes out for each upstream emission, in the same order.
        upstream.collect { value -> collector.emit(value ?: emptyList()) }
    }

}

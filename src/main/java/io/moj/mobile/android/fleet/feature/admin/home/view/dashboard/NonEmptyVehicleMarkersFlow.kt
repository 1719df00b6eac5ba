/*
 * Passes the source's marker lists through unchanged but skips empty ones, so collectors never see
 * a list without markers.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class NonEmptyVehicleMarkersFlow(
    private val source: Flow<List<VehicleMarker>>,
) : Flow<List<VehicleMarker>> {
    override suspend fun collect(collector: FlowCollector<List<VehicleMarker>>) =
        source.collect { markers ->
            if (markers.isNotEmpty()) {
                collector.emit(markers)
            }
        }
}

/*
 * Pairs the fixed key with the positions of each marker list from the source, keeping the markers'
 * order.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class KeyedVehiclePositionsFlow(
    private val source: Flow<List<VehicleMarker>>,
    private val key: String,
) : Flow<Pair<String, List<LatLng>>> {
    /**
     * An empty marker list is still emitted, as the key with no positions.
     */
    override suspend fun collect(collector: FlowCollector<Pair<String, List<LatLng>>>) =
        source.collect { markers ->
            collector.emit(key to markers.map { it.position })
        }
}

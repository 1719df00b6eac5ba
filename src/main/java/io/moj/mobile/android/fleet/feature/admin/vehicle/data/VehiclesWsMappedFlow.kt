package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import io.moj.java.sdk.model.Vehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of vehicle maps, produced by collecting [upstream] through a [VehiclesWsMapCollector]
 * that forwards to the downstream collector.
 */
class VehiclesWsMappedFlow(private val upstream: Flow<HashMap<String, Vehicle>?>) : Flow<Map<String, Vehicle>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Vehicle>>) {
        // Each collect call builds its own VehiclesWsMapCollector, so nothing it holds is shared
        // between separate downstream collectors.
        upstream.collect(VehiclesWsMapCollector(collector))
    }
}

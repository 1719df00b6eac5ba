/*
 * Wraps an upstream vehicle flow so that each collection goes through a fresh filter collector.
 * Only vehicles that pass its c() check are emitted.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import io.moj.java.sdk.model.Vehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VehiclesWsFilterFlow(private val upstream: Flow<Vehicle>) : Flow<Vehicle> {
    override suspend fun collect(
        collector: FlowCollector<Vehicle>,
    ) {
        upstream.collect(VehiclesWsFilterCollector(collector))
    }
}

/*
 * Emits a single empty vehicle map to the given collector, with no upstream source involved.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import io.moj.java.sdk.model.Vehicle
import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes an empty [Map] of [Vehicle]s.
 */
class EmptyVehiclesEmitter {
    suspend operator fun invoke(collector: FlowCollector<Map<String, Vehicle>>) {
        collector.emit(emptyMap())
    }
}

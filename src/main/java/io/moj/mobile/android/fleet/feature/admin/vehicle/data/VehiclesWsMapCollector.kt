/*
 * Passes each emitted vehicle map downstream, typed as Map. Upstream must not emit null, because
 * the cast to a non-null Map throws on null.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import io.moj.java.sdk.model.Vehicle
import kotlinx.coroutines.flow.FlowCollector

class VehiclesWsMapCollector(
    private val downstream: FlowCollector<Map<String, Vehicle>>,
) : FlowCollector<HashMap<String, Vehicle>?> {
    override suspend fun emit(value: HashMap<String, Vehicle>?) {
        downstream.emit(value as Map<String, Vehicle>)
    }
}

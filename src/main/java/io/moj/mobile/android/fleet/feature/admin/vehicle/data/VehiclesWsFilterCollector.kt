/*
 * Forwards a vehicle downstream only when its c() value is non-null, and drops the rest.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import io.moj.java.sdk.model.Vehicle
import kotlinx.coroutines.flow.FlowCollector

class VehiclesWsFilterCollector(
    private val downstream: FlowCollector<Vehicle>,
) : FlowCollector<Vehicle> {
    override suspend fun emit(value: Vehicle) {
        if (value.c() != null) {
            downstream.emit(value)
        }
    }
}

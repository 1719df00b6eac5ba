/*
 * Passes the vehicle through unchanged, keyed to measuring-system updates.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// Re-emits the vehicle whenever the measuring system changes.
internal fun Flow<FleetedVehicle?>.combineStatusVehicle(measuringSystemType: Flow<MeasuringSystemType?>): Flow<FleetedVehicle?> {
    // combine waits until both flows emit once, then sends the latest vehicle on any new value
    // from either.
    return combine(this, measuringSystemType) { vehicle, _ -> vehicle }
}

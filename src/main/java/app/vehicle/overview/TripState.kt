/*
 * Models a vehicle's trip as either moving, with a start-location string, or staying, with a
 * location that may be null.
 */
package app.vehicle.overview

import io.moj.java.sdk.model.values.Location
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus

sealed class TripState(open val vehicleStatus: VehicleStatus) {
    data class Moving(override val vehicleStatus: VehicleStatus, val tripStartLocation: String) :
        TripState(vehicleStatus)

    data class Staying(
        override val vehicleStatus: VehicleStatus,
        val location: Location?
    ) : TripState(vehicleStatus)
}

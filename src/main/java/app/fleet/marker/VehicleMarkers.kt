/*
 * Turns a fleeted vehicle into map-marker input through a position check and a mapping from
 * VehicleStatus to VehicleMarkerStatus.
 */
package app.fleet.marker

import app.util3.HeadingHelper
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus

/**
 * True if the location or either of its coordinates is null.
 */
fun FleetedVehicle.hasNoPosition(): Boolean =
    vehicle.location == null || vehicle.location!!.latitude == null ||
            vehicle.location!!.longitude == null

/**
 * Enroute and Syncing both become Moving, with rotation 0 when HeadingHelper gives null. Unplugged
 * becomes Offline, while VehicleStatus.Offline becomes Stopped.
 */
fun FleetedVehicle.toMarkerStatus(vehicleStatus: VehicleStatus): VehicleMarkerStatus = when (vehicleStatus) {
    is VehicleStatus.Idling -> VehicleMarkerStatus.Idling(
        vehicle.tripId
    )
    is VehicleStatus.Enroute, is VehicleStatus.Syncing ->
        VehicleMarkerStatus.Moving(
            HeadingHelper.getHeadingValue(vehicle.heading) ?: 0F, vehicle.tripId
        )
    is VehicleStatus.Parked -> {
        VehicleMarkerStatus.Parked()
    }

    is VehicleStatus.Unplugged -> VehicleMarkerStatus.Offline

    is VehicleStatus.Offline -> VehicleMarkerStatus.Stopped
}

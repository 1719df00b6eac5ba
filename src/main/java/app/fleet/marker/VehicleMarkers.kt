package app.fleet.marker

import app.util3.HeadingHelper
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus2

/**
 * True when the location or either coordinate is null; such vehicles have no point to place on the
 * map.
 */
fun FleetedVehicle.hasNoPosition(): Boolean =
    vehicle.location == null || vehicle.location!!.latitude == null ||
            vehicle.location!!.longitude == null

/**
 * Enroute and Syncing both draw as moving; Unplugged maps to Offline and Offline maps to Stopped,
 * so names do not line up one to one.
 */
fun FleetedVehicle.toMarkerStatus(vehicleStatus: VehicleStatus2): VehicleMarkerStatus = when (vehicleStatus) {
    is VehicleStatus2.Idling -> VehicleMarkerStatus.Idling(
        vehicle.tripId
    )
    is VehicleStatus2.Enroute, is VehicleStatus2.Syncing ->
        VehicleMarkerStatus.Moving(
            HeadingHelper.getHeadingValue(vehicle.heading) ?: 0F, vehicle.tripId
        )
    is VehicleStatus2.Parked -> {
        // Always uses the default parked color.
        VehicleMarkerStatus.Parked()
    }

    is VehicleStatus2.Unplugged -> VehicleMarkerStatus.Offline

    is VehicleStatus2.Offline -> VehicleMarkerStatus.Stopped
}

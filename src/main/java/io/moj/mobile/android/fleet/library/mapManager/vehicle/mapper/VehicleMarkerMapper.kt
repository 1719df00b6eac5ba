/*
 * Builds map marker models from fleet vehicle data for the vehicle map. Each builder returns null
 * when hasNoPosition() is true, and otherwise reads vehicle.location with !!. An assigned vehicle
 * whose driver has both names becomes a DriverMapMarker showing the driver's photo or initials. A
 * vehicle without a driver, or with a driver missing either name, falls back to the icon marker
 * from noDriverAssignedMarker. toImageMarker instead builds a marker from the vehicle image, and
 * can turn off clustering.
 */
package io.moj.mobile.android.fleet.library.mapManager.vehicle.mapper

import io.moj.mobile.android.fleet.R
import com.google.android.gms.maps.model.LatLng
import summary.CompoundFleetedVehicle
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker
import map.marker.DriverMapMarker
import map.marker.VehicleIconMarker
import map.marker.VehicleMapMarker
import app.fleet.marker.VehicleMarkerStatus
import app.fleet.marker.hasNoPosition
import app.fleet.marker.toMarkerStatus

fun FleetedVehicle.noDriverAssignedMarker(
    selected: Boolean
): VehicleIconMarker? {
    val vehicleStatus = this.vehicleStatus
    // This returns before any location is read, so a missing position yields no marker rather than
    // a crash; the !! reads below throw if location is still null when this check passes.
    if (hasNoPosition()) return null
    return VehicleIconMarker(
        idVehicle = vehicleId,
        latLng = LatLng(vehicle.location!!.latitude.toDouble(), vehicle.location!!.longitude.toDouble()),
        markerStatus = toMarkerStatus(vehicleStatus),
        isSelected = selected,
        // Empty image URL: no image is requested and the marker draws the status background below.
        imageUrl = ""
    ) {
        // Marker background: active while the vehicle is moving, idling or parked
        when (it) {
            is VehicleMarkerStatus.Moving,
            is VehicleMarkerStatus.Idling,
            is VehicleMarkerStatus.Parked -> R.drawable.vector_acc_marker_bg_active
            // Offline and Stopped are matched by value rather than by type, and both get the
            // inactive background.
            VehicleMarkerStatus.Offline,
            VehicleMarkerStatus.Stopped -> R.drawable.vector_acc_marker_bg_inactive
        }
    }
}


fun CompoundFleetedVehicle.toVehicleMarker(
    selected: Boolean
): VehicleMarker? {
    // The when is used as an expression with no else branch, so these two cases cover every
    // CompoundFleetedVehicle.
    return when(this) {
        is CompoundFleetedVehicle.AssignedVehicleSummary -> {
            val vehicle = this.vehicle
            val vehicleStatus = vehicle.vehicleStatus
            if (vehicle.hasNoPosition()) return null
            val driver = this.driver
            // A driver with either name null or empty counts as no driver. For example, firstName
            // "Ana" with lastName null gives the icon marker instead of a driver marker.
            if (driver.firstName.isNullOrEmpty() || driver.lastName.isNullOrEmpty())
                return vehicle.noDriverAssignedMarker(selected)

            DriverMapMarker(
                vehicle.vehicleId,
                latLng = LatLng(
                    vehicle.vehicle.location!!.latitude.toDouble(),
                    vehicle.vehicle.location!!.longitude.toDouble()
                ),
                status = vehicle.toMarkerStatus(vehicleStatus),
                imageUrl = driver.profileImageUrl.orEmpty(),
                selected = selected,
                placeholderImageText = buildString {
                    // Both names are non-empty at this point, so first() cannot throw and the
                    // initials are always two letters; "ana" and "lee" give "AL".
                    append(driver.firstName?.first()?.uppercaseChar())
                    append(driver.lastName!!.first().uppercaseChar())
                }
            )
        }

        is CompoundFleetedVehicle.WithoutDriver -> {
            vehicle.noDriverAssignedMarker(selected)
        }
    }
}

fun FleetedVehicle.toImageMarker(
    selected: Boolean,
    isInUserActionMode: Boolean
): VehicleMapMarker? {
    val vehicleStatus = this.vehicleStatus
    if (hasNoPosition()) return null
    // Clustering is turned off while the user is in action mode, so this vehicle's marker stays
    // separate instead of merging with nearby ones.
    return VehicleMapMarker(
        vehicleId = vehicleId,
        latLng = LatLng(vehicle.location!!.latitude.toDouble(), vehicle.location!!.longitude.toDouble()),
        status = this.toMarkerStatus(vehicleStatus),
        selected = selected,
        imageUrl = vehicleImageUrl.orEmpty(),
        disableClustering = isInUserActionMode,
    )
}

package markerfilter

import app.fleet.marker.VehicleMarkerStatus
import app.fleet.marker.toMarkerStatus
import summary.CompoundFleetedVehicle
import kotlin.reflect.KClass

/**
 * Keeps the vehicles whose map marker status is one of the given kinds.
 */
fun List<CompoundFleetedVehicle>.filterByVehicleMarkerStatus(
    vararg statuses: KClass<out VehicleMarkerStatus>,
): List<CompoundFleetedVehicle> = filter { item ->
    val vehicle = item.fleetedVehicle
    vehicle.toMarkerStatus(vehicle.vehicleStatus)::class in statuses
}

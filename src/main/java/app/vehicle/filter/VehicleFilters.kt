package app.vehicle.filter

import summary.CompoundFleetedVehicle
import app.fleet.marker.VehicleMarkerStatus as MarkerStatus
import app.fleet.marker.toMarkerStatus
import kotlin.reflect.KClass

// Filter the given list of Vehicles in model only to the ones of given [vehicleStatus]
fun Iterable<CompoundFleetedVehicle>.filterByVehicleType(vararg vehicleStatus: KClass<out MarkerStatus>): List<CompoundFleetedVehicle> =
        filter { it.vehicle.toMarkerStatus(it.vehicle.vehicleStatus)::class in vehicleStatus }

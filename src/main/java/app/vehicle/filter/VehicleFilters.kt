package app.vehicle.filter

import fleet.CompoundFleetedVehicle
import marker.MarkerStatus
import marker.toMarkerStatus
import kotlin.reflect.KClass

// Filter the given list of Vehicles in model only to the ones of given [vehicleStatus]
fun Iterable<CompoundFleetedVehicle>.filterByVehicleType(vararg vehicleStatus: KClass<out MarkerStatus>): List<CompoundFleetedVehicle> =
        filter { toMarkerStatus(it.vehicle, it.vehicle.vehicleStatus)::class in vehicleStatus }

package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import io.moj.java.sdk.model.Vehicle as SdkVehicle
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle

/**
 * Combines the fleeted vehicles from the REST API with the vehicles sent over the vehicle
 * WebSocket. A WebSocket vehicle gets the address of the REST vehicle's location and only
 * replaces the REST vehicle when its "lastModified" field is newer.
 *
 * @param vehicles Fleeted vehicles from the REST API.
 * @param vehicleMap Most recent vehicles from the WebSocket.
 */
internal fun combineVehicles(
    vehicles: List<FleetedVehicle>,
    vehicleMap: Map<String, SdkVehicle>,
) = List(vehicles.size) { index ->
    val fleetedVehicle = vehicles[index]
    // apply changes the WebSocket vehicle held in the shared map, so the REST address is copied
    // over even when the REST vehicle is kept.
    vehicleMap[fleetedVehicle.vehicleId]?.apply {
        // Ties keep the REST vehicle; only a strictly newer lastModified replaces it.
        location?.address = fleetedVehicle.vehicle.location?.address
    }?.takeIf { vehicle ->
        vehicle.lastModified > fleetedVehicle.vehicle.lastModified
    }?.let { vehicle -> fleetedVehicle.copy(vehicle = vehicle) } ?: fleetedVehicle
}

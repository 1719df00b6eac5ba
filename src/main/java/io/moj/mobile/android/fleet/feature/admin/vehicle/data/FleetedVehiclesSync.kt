package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import app.admin2.FleetedVehicleItem
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle

internal class FleetedVehiclesSync(
    private val repository: DefaultVehicleRepository,
    private val fleetId: String,
) {
    /**
     * Stores [vehicles] into the local cache. Only does this if [fleetId] still equals the
     * current value returned by the auth repository.
     */
    suspend fun syncVehicles(vehicles: List<FleetedVehicle>) {
        // The write is dropped when the token no longer equals fleetId, so a list fetched for a
        // stale fleet does not overwrite the cache.
        val currentUserId = repository.authRepository.getToken()
        if (fleetId == currentUserId) {
            // An empty list still calls updateAll, with no items.
            vehicles.map { fleetedVehicle ->
                FleetedVehicleItem(
                    id = fleetedVehicle.id,
                    vehicleId = fleetedVehicle.vehicleId,
                    fleetedVehicle = fleetedVehicle,
                )
            }.toTypedArray()
                .let { vehicles ->
                    repository.fleetedVehicleRepository.updateAll(*vehicles)
                }
        }
    }
}

package sync

import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle

/** One fleeted vehicle, as the shared API layer gives it to features. */
interface VehicleSyncUseCase {
    /** Loads the vehicle [fleetVehicleId] of the fleet [fleetId] from the server; null when there is none. */
    suspend fun getFleetedVehicle(fleetId: String, fleetVehicleId: String): FleetedVehicle?
}

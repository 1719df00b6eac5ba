package app.sync2

import vehicledata.VehicleRepository

/**
 * Adapts VehicleRepository to the sync.VehicleSyncUseCase contract.
 */
class VehicleSyncUseCase(
    private val vehicleRepository: VehicleRepository
) : sync.VehicleSyncUseCase{
    /**
     * Always passes true as the refresh argument, so the vehicle is fetched from the server.
     */
    override suspend fun getFleetedVehicle(fleetId: String, fleetVehicleId: String) =
        vehicleRepository.getFleetedVehicle(fleetId, fleetVehicleId, true)
}

package app.sync2

import vehicle.VehicleRepository

/**
 * Adapts VehicleRepository to the sync.VehicleSyncUseCase contract.
 */
class VehicleSyncUseCase(
    private val vehicleRepository: VehicleRepository
) : sync.VehicleSyncUseCase{
    /**
     * Always passes true as the third argument to fetchVehicle.
     */
    override suspend fun syncVehicle(fleetId: String, vehicleId: String) =
        vehicleRepository.fetchVehicle(fleetId, vehicleId, true)
}

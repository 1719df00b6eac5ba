package app.sync2

import fleet.mapper.DriverProfileRepository

/**
 * Exposes the driver profile repository through sync.DriverProfileApiRepository.
 */
class DriverProfileSyncUseCase(
    private val driverProfileRepository: DriverProfileRepository
) : sync.DriverProfileApiRepository {
    /**
     * Passes true to loadVehicles; the result type is whatever the repository returns.
     */
    override suspend fun syncDriverProfile() =
        driverProfileRepository.loadVehicles(true)
}

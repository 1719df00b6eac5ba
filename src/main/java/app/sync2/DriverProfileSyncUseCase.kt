package app.sync2

import fleet.mapper.FleetRepository

/**
 * Exposes the driver profile repository through sync.DriverProfileApiRepository.
 */
class DriverProfileSyncUseCase(
    private val driverProfileRepository: FleetRepository
) : sync.DriverProfileApiRepository {
    /**
     * Passes true to loadProfile, so the profile is loaded again rather than taken from an earlier
     * result.
     */
    override suspend fun getDriverProfile() =
        driverProfileRepository.loadProfile(true)
}

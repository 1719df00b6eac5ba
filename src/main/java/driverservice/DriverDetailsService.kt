package driverservice

import kotlinx.coroutines.flow.Flow
import overview.DriverOverviewVO

/**
 * A bound service that streams one driver's overview: DriverProfilePollService for the driver
 * himself, AdminUpdateService for an admin looking at a fleet driver.
 */
interface DriverDetailsService {

    fun driverFlow(driverId: String, fleetId: String): Flow<DriverOverviewVO?>

    /** The binder such a service returns from onBind. */
    interface LocalBinder {
        val service: DriverDetailsService
    }
}

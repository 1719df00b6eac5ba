package sync

import driver.DriverProfile

/** The signed-in driver's profile, as the shared API layer gives it to features. */
interface DriverProfileApiRepository {
    /** Loads the profile from the server. */
    suspend fun getDriverProfile(): DriverProfile
}

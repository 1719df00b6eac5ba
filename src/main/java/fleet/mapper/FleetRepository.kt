/*
 * Declares how the driver profile is loaded, refreshed, updated for a fleet and observed as
 * LiveData.
 */
package fleet.mapper

import androidx.lifecycle.LiveData
import driver.DriverProfile
import db.AdminFleetRequest

interface FleetRepository {

    suspend fun loadProfile(forceLoad: Boolean): DriverProfile

    suspend fun refresh()

    suspend fun updateProfile(
        fleetId: String,
        request: AdminFleetRequest
    ): Any?

    fun observeProfile(remote: Boolean): LiveData<DriverProfile>
}

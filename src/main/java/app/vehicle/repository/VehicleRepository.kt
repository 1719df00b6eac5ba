/*
 * Declares access to the driver profile: observed as LiveData, refreshed by suspending, or loaded
 * once as a Resource2.
 */
package app.vehicle.repository

import androidx.lifecycle.LiveData
import app.state.Resource2
import driver.DriverProfile

interface VehicleRepository {
    fun observeProfile(forced: Boolean): LiveData<DriverProfile>
    suspend fun refresh()
    suspend fun loadProfile(forced: Boolean): Resource2<DriverProfile>
}

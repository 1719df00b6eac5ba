package datasource

import app.admin2.FleetDB
import kotlinx.coroutines.flow.Flow

/** The admin's fleets as stored on the device. */
interface FleetLocalDataSource {
    fun observeDrivers(): Flow<List<FleetDB>>
    suspend fun getDriver(fleetId: String): FleetDB?
    suspend fun getDrivers(): List<FleetDB>
    suspend fun updateDriver(fleet: FleetDB)
    /** Replaces all stored fleets by [fleets]. */
    suspend fun saveDrivers(fleets: List<FleetDB>)
    suspend fun deleteDriver(fleetId: String)
}

/*
 * Contract for storing, reading, replacing and observing locally kept fleet driver records.
 */
package app.fleet.repository

import kotlinx.coroutines.flow.Flow
import app.admin2.FleetDB

interface FleetRepository {
    suspend fun getDrivers(): List<FleetDB>

    suspend fun getDriver(id: String): FleetDB?

    suspend fun deleteDriver(id: String)
    suspend fun updateDriver(driver: FleetDB)

    /**
     * Takes a mutable ArrayList, not a read-only List.
     */
    suspend fun saveDrivers(list: ArrayList<FleetDB>)

    fun observeDrivers(): Flow<List<FleetDB>>

}

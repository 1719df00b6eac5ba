package app.fleet.driver

import app.admin2.FleetedDriverItem
import kotlinx.coroutines.flow.Flow

/**
 * Storage of fleeted drivers; lookups and insertAll are blocking, the rest suspend.
 */
interface DriverRepository {
    /**
     * Returns null when no driver has this id.
     */
    fun findDriver(driverId: String): FleetedDriverItem?

    suspend fun saveAll(drivers: Array<FleetedDriverItem>)

    fun insertAll(drivers: Array<FleetedDriverItem>)

    suspend fun save(driver: FleetedDriverItem)

    suspend fun getAllDrivers(): List<FleetedDriverItem>

    fun observeDrivers(): Flow<List<FleetedDriverItem>>

    suspend fun clear()
}

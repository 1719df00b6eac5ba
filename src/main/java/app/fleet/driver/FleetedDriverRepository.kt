/*
 * Driver repository backed by a Room-style DAO; every method hands its arguments straight to one
 * DAO call and returns that call's result.
 */
package app.fleet.driver

import app.admin2.FleetedDriverItem
import io.moj.mobile.android.fleet.data.database.FleetedDriverDAO
import kotlinx.coroutines.flow.Flow

class FleetedDriverRepository(private val dao: FleetedDriverDAO): DriverRepository {
    override fun findDriver(driverId: String): FleetedDriverItem? {
        return dao.getDriver(driverId)
    }

    /**
     * Bulk save goes through replaceDrivers, while insertAll uses insertDrivers, so their
     * behaviour on existing rows is whatever those two DAO methods define.
     */
    override suspend fun saveAll(drivers: Array<FleetedDriverItem>) {
        dao.replaceDrivers(drivers)
    }

    override fun insertAll(drivers: Array<FleetedDriverItem>) {
        // The spread operator passes the array's elements as varargs, so an empty array makes an
        // insert call with no drivers.
        return dao.insertDrivers(*drivers)
    }

    override suspend fun save(driver: FleetedDriverItem) {
        dao.insertDriver(driver)
    }

    override suspend fun getAllDrivers(): List<FleetedDriverItem> {
        return dao.getAllDrivers()
    }

    override fun observeDrivers(): Flow<List<FleetedDriverItem>> {
        return dao.observeDrivers()
    }

    override suspend fun clear() {
        dao.deleteAll()
    }
}

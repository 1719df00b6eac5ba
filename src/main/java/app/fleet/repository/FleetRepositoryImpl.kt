/*
 * Implements the fleet repository by passing each call straight to the CysaTix DAO, with no
 * caching or mapping of its own.
 */
package app.fleet.repository

import kotlinx.coroutines.flow.Flow
import app.admin2.FleetDB
import io.moj.mobile.android.fleet.data.database.CysaTix

class FleetRepositoryImpl(private val cysaTix: CysaTix) : FleetRepository {

    override suspend fun getDrivers(): List<FleetDB> {
        return cysaTix.getAllFleets()
    }

    override suspend fun getDriver(id: String): FleetDB? {
        return cysaTix.getFleetById(id)
    }

    override suspend fun deleteDriver(id: String) {
        cysaTix.deleteFleetById(id)
    }

    /**
     * Updates reuse the DAO's insertFleet call rather than a separate update method.
     */
    override suspend fun updateDriver(driver: FleetDB) {
        cysaTix.insertFleet(driver)
    }

    override suspend fun saveDrivers(list: ArrayList<FleetDB>) {
        // Copies the list to an array, and the DAO replaces all stored fleets with it.
        cysaTix.replaceAllFleets(list.toTypedArray())
    }

    /**
     * Returns the DAO flow directly, so collectors see its emissions unchanged.
     */
    override fun observeDrivers(): Flow<List<FleetDB>>{
        return cysaTix.getFleetsFlow()
    }
}

/*
 * Every method forwards unchanged to one CysaTix call, so the driver-named members read and write
 * FleetDB fleet rows. Nothing is cached, mapped or moved to another thread here.
 */
package datasource

import app.admin2.FleetDB
import io.moj.mobile.android.fleet.data.database.CysaTix
import kotlinx.coroutines.flow.Flow

/** [FleetLocalDataSource] on the fleets table of the app's Room database. */
class DefaultFleetLocalDataSource(private val cysaTix: CysaTix) : FleetLocalDataSource {
    override fun observeDrivers(): Flow<List<FleetDB>> = cysaTix.getFleetsFlow()
    override suspend fun getDriver(fleetId: String): FleetDB? = cysaTix.getFleetById(fleetId)
    override suspend fun getDrivers(): List<FleetDB> = cysaTix.getAllFleets()
    override suspend fun updateDriver(fleet: FleetDB) = cysaTix.insertFleet(fleet)
    /**
     * The list is copied into an array because replaceAllFleets is given one.
     */
    override suspend fun saveDrivers(fleets: List<FleetDB>) = cysaTix.replaceAllFleets(fleets.toTypedArray())
    override suspend fun deleteDriver(fleetId: String) = cysaTix.deleteFleetById(fleetId)
}

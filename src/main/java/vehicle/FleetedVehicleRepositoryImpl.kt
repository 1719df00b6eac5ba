/*
 * Implements FleetedVehicleRepository by handing each call to FleetedVehicleDAO, with no mapping
 * or caching of its own.
 */
package vehicle

import app.admin2.FleetedVehicleItem

import io.moj.mobile.android.fleet.data.database.FleetedVehicleDAO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class FleetedVehicleRepositoryImpl(private val fleetedVehicleDAO: FleetedVehicleDAO) :
    FleetedVehicleRepository {

    override fun observeAll(): Flow<List<FleetedVehicleItem>> = fleetedVehicleDAO.observeVehicles()

    override suspend fun fetchAll(): List<FleetedVehicleItem> {
        // This takes one snapshot: first() collects the current list and then cancels the
        // observation.
        return fleetedVehicleDAO.observeVehicles().first()
    }

    override suspend fun insertAll(vararg items: FleetedVehicleItem) {
        // The spread operator passes the vararg array on as separate arguments.
        fleetedVehicleDAO.insertVehicles(*items)
    }

    override suspend fun updateAll(vararg items: FleetedVehicleItem) {
        // updateAll maps to the DAO's replaceVehicles, so its effect is whatever that method does.
        fleetedVehicleDAO.replaceVehicles(*items)
    }

    override suspend fun clear() {
        fleetedVehicleDAO.deleteAll()
    }

    override suspend fun findById(id: String): FleetedVehicleItem? {
        // The nullable result comes straight from the DAO lookup.
        return fleetedVehicleDAO.getVehicle(id)
    }

    override suspend fun findByQuery(query: String): List<FleetedVehicleItem> {
        return fleetedVehicleDAO.getVehiclesForKey(query)
    }
}

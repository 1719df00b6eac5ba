package vehicle

import app.admin2.FleetedVehicleItem

import io.moj.mobile.android.fleet.data.database.FleetedVehicleDAO

import kotlinx.coroutines.flow.Flow

/**
 * Thin pass-through to the DAO; every call maps to exactly one DAO call.
 */
class FleetedVehicleRepositoryImpl(private val fleetedVehicleDAO: FleetedVehicleDAO) :
    FleetedVehicleRepository {

    override fun observeAll(): Flow<List<FleetedVehicleItem>> = fleetedVehicleDAO.observeVehicles()

    /**
     * Returns the row count only, not the items themselves.
     */
    override suspend fun fetchAll(): Int {
        return fleetedVehicleDAO.countVehicles()
    }

    /**
     * The spread passes the array as DAO varargs; an empty array passes no items.
     */
    override suspend fun insertAll(items: Array<FleetedVehicleItem>) {
        fleetedVehicleDAO.insertVehicles(*items)
    }

    /**
     * Goes to replaceVehicles rather than insertVehicles, so it is the path for overwriting
     * existing rows.
     */
    override suspend fun updateAll(items: Array<FleetedVehicleItem>) {
        fleetedVehicleDAO.replaceVehicles(*items)
    }

    override suspend fun clear() {
        fleetedVehicleDAO.deleteAll()
    }

    override suspend fun findById(id: String): FleetedVehicleItem {
        return fleetedVehicleDAO.getVehicle(id)
    }

    override suspend fun findByQuery(query: String): List<FleetedVehicleItem> {
        return fleetedVehicleDAO.getVehiclesForKey(query)
    }
}

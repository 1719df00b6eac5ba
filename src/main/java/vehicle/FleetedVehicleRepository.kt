package vehicle

import app.admin2.FleetedVehicleItem

import kotlinx.coroutines.flow.Flow

/**
 * Local store of fleeted vehicles; observeAll emits again whenever the stored list changes.
 */
interface FleetedVehicleRepository {
    fun observeAll(): Flow<List<FleetedVehicleItem>>
    /**
     * Returns a count, not a list.
     */
    suspend fun fetchAll(): Int
    suspend fun insertAll(items: Array<FleetedVehicleItem>)
    suspend fun updateAll(items: Array<FleetedVehicleItem>)
    suspend fun clear()
    suspend fun findById(id: String): FleetedVehicleItem
    suspend fun findByQuery(query: String): List<FleetedVehicleItem>
}

/*
 * Contract for stored fleeted vehicle items: a live Flow of all items, plus suspending fetch,
 * insert, update, clear and lookups by id or query.
 */
package vehicle

import app.admin2.FleetedVehicleItem

import kotlinx.coroutines.flow.Flow

interface FleetedVehicleRepository {
    fun observeAll(): Flow<List<FleetedVehicleItem>>
    suspend fun fetchAll(): List<FleetedVehicleItem>
    /**
     * vararg lets callers pass any number of items, including none.
     */
    suspend fun insertAll(vararg items: FleetedVehicleItem)
    suspend fun updateAll(vararg items: FleetedVehicleItem)
    suspend fun clear()
    suspend fun findById(id: String): FleetedVehicleItem?
    suspend fun findByQuery(query: String): List<FleetedVehicleItem>
}

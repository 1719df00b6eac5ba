/*
 * Declares fleet access: a Flow of stored fleet lists, plus suspending calls for the whole list
 * and for one fleet by id, both taking a force flag.
 */
package fleet.repository

import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import kotlinx.coroutines.flow.Flow

interface FleetRepository {
    fun getStoredFleets(): Flow<List<Fleet>>
    suspend fun getFleets(forceFetch: Boolean): List<Fleet>
    suspend fun fetchFleet(id: String, forceFetch: Boolean): Fleet?
}

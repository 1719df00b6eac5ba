package sync

import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import kotlinx.coroutines.flow.Flow

/**
 * The admin's fleets: fetched from the server on request, observed from the local store.
 */
interface FleetRepositoryApi {
    /** Fetches all fleets from the server and stores them. */
    suspend fun syncFleets(): List<Fleet>

    /** The stored fleets, again after every change. */
    fun observeFleets(): Flow<List<Fleet>>

    /** The fleet with [id], from the store when present. */
    suspend fun loadFleet(id: String): Fleet?
}

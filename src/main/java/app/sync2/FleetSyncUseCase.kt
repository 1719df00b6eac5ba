/*
 * Adapts FleetRepository to the sync fleet contract, which covers syncing, observing stored fleets
 * and loading a single fleet.
 */
package app.sync2

import fleet.repository.FleetRepository
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import kotlinx.coroutines.flow.Flow

class FleetSyncUseCase(
    private val fleetRepository: FleetRepository
) : sync.FleetRepositoryApi {
    override suspend fun syncFleets() =
        fleetRepository.getFleets(true)

    override fun observeFleets(): Flow<List<Fleet>> {
        return fleetRepository.getStoredFleets()
    }

    /**
     * Passes false as the second argument, while syncFleets passes true to getFleets.
     */
    override suspend fun loadFleet(id: String) =
        fleetRepository.fetchFleet(id, false)
}

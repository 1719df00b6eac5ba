package driverdomain

import app.eldavex.FleetedDriver
import app.state.ErrorResult
import kotlinx.coroutines.flow.Flow

/**
 * The admin's view of the fleet's drivers: the local copy and the live list.
 */
interface DriverInteractor {
    suspend fun clearLocal(): ErrorResult

    fun getDriversByFleetIdFlow(fleetId: String, force: Boolean): Flow<List<FleetedDriver>>
}

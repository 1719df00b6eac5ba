/*
 * Declares a one-shot scan fetch and a Flow of a fleet's FleetedDriver list that may emit null.
 */
package data.calravio.source

import app.eldavex.FleetedDriver
import app.state.ErrorResult
import kotlinx.coroutines.flow.Flow

interface CalraVioSource {

    suspend fun fetchScan(): ErrorResult

    fun watchScanStatus(fleetId: String, force: Boolean): Flow<List<FleetedDriver>?>
}

/*
 * Declares the fleet selection data operations: a flow of the chosen fleet id, which may be null,
 * suspending loads of the selected fleet, a fleet page and its vehicles, and a check of a fleet
 * name.
 */
package app.fleet.data

import app.state.ErrorResult
import app.state.LoadState
import app.state.Resource2
import availability.FleetAvailable
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.feature.admin.profile.view.AdminProfileVO
import kotlinx.coroutines.flow.Flow

interface FleetSelectionRepository {
    fun observeSelectedFleetId(): Flow<String?>
    suspend fun loadSelectedFleet(): Resource2<AdminProfileVO>
    suspend fun validateFleetName(name: String): ErrorResult?
    suspend fun loadFleetPage(refresh: Boolean): Resource2<Fleet>
    suspend fun loadFleetVehicles(): LoadState<List<FleetAvailable>>
}

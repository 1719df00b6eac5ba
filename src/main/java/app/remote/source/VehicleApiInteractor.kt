package app.remote.source

import app.state.LoadState
import summary.CompoundFleetedVehicle

interface VehicleApiInteractor {

    /**
     * The vehicles of the fleet [fleetId] with their summaries; a failed load comes back as
     * LoadState.Failure.
     */
    suspend fun getFleetedVehicles(fleetId: String): LoadState<List<CompoundFleetedVehicle>>
}

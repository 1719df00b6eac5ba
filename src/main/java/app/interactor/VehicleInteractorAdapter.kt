package app.interactor

import app.remote.source.VehicleApiInteractor
import app.vehicle.FleetRepository

class VehicleInteractorAdapter(private val vehicleInteractor: FleetRepository) :
    VehicleApiInteractor {
    /**
     * Always passes false as the second argument, so callers of getFleetedVehicles cannot choose
     * that option.
     */
    override suspend fun getFleetedVehicles(fleetId: String) =
        vehicleInteractor.getCompoundFleetedVehicles(fleetId, false)
}

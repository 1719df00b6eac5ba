package app.interactor

import api.VehicleApiInteractor
import app.vehicle.FleetRepository

class VehicleInteractorAdapter(private val vehicleInteractor: FleetRepository) :
    VehicleApiInteractor {
    /**
     * Always passes false as the second argument, so callers of fetchVehicle cannot choose that
     * option.
     */
    override suspend fun fetchVehicle(id: String) =
        vehicleInteractor.listVehicleSummaries(id, false)
}

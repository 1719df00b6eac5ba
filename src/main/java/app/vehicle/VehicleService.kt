package app.vehicle

import app.eldavex.FleetedDriver
import app.state.Resource2

/**
 * Lists the fleet's drivers that can take a vehicle and assigns one to a vehicle.
 */
interface VehicleService {
    suspend fun getDrivers(fleetId: String): Resource2<List<FleetedDriver>>
    suspend fun assignDriver(
        fleetId: String, 
        driverId: String, 
        vehicleId: String
    ): Resource2<Unit>
}

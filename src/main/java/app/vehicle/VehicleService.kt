package app.vehicle

import app.eldavex.FleetedDriver
import app.state.Resource2

/**
 * Loads fleeted drivers and updates a vehicle's image by Base64 string.
 */
interface VehicleService {
    suspend fun getVehicles(userId2: String): Resource2<List<FleetedDriver>>
    suspend fun updateVehicle(
        fleetId: String, 
        vehicleId: String, 
        imageBase64: String
    ): Resource2<Unit>
}

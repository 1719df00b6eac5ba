package domain

import io.moj.mobile.android.fleet.feature.driver.shift.data.model.VehicleAvailableDTO

/**
 * The driver's shift: the fleet's vehicles free to take, starting a shift on one, ending it.
 */
interface ShiftRepository {
    suspend fun getAvailableVehicles(fleetId: String): List<VehicleAvailableDTO>

    suspend fun startShift(fleetId: String, driverId: String, vehicleId: String)

    suspend fun endShift(fleetId: String)
}

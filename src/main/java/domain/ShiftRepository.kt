package domain

import io.moj.mobile.android.fleet.feature.driver.shift.data.model.VehicleAvailableDTO

/**
 * The driver's shift: the fleet's vehicles free to take, starting a shift on one, ending it.
 */
interface ShiftRepository {
    suspend fun getAvailableVehicles(id: String): List<VehicleAvailableDTO>

    suspend fun fetchDetails(fleetId: String, vehicleId: String, vin: String)

    suspend fun submitReport(identifierDelete: String)
}

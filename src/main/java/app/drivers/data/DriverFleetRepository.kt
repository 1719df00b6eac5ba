package app.drivers.data

import io.moj.java.sdk.model.response.ListResponse
import yd.VehicleAvailable

interface DriverFleetRepository {
    /**
     * The list is keyed by fleet id only.
     */
    suspend fun getShifts(fleetId: String): ListResponse<VehicleAvailable>

    /**
     * Caller passes shiftData before driverId.
     */
    suspend fun addShift(fleetId: String, shiftData: String, driverId: String)

    suspend fun deleteShift(fleetId: String)
}

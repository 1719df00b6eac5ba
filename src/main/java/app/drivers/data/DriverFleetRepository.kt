/*
 * Declares suspending calls to list a fleet's available vehicles and to add or delete a shift.
 */
package app.drivers.data

import io.moj.java.sdk.model.response.ListResponse
import yd.VehicleAvailable

interface DriverFleetRepository {
    suspend fun getShifts(fleetId: String): ListResponse<VehicleAvailable>

    /**
     * Caller passes driverId before vehicleId.
     */
    suspend fun addShift(fleetId: String, driverId: String, vehicleId: String)

    suspend fun deleteShift(fleetId: String)
}

package app.drivers.data

import app.fleet.remote.DriverApi
import io.moj.java.sdk.model.response.ListResponse
import io.moj.mobile.android.fleet.data.remote.model.ShiftRequest
import yd.VehicleAvailable

class DriverFleetRepositoryImpl(
    private val driverFleetAPI: DriverApi
) : DriverFleetRepository {

    override suspend fun getShifts(fleetId: String): ListResponse<VehicleAvailable> = driverFleetAPI.getAvailableVehicles(fleetId)

    override suspend fun addShift(fleetId: String, driverId: String, vehicleId: String) {
        // The API takes vehicleId before the request body, so arguments are reordered here;
        // swapping them silently sends wrong ids.
        driverFleetAPI.updateMyAssignment(fleetId, vehicleId, ShiftRequest(driverId))
    }

    override suspend fun deleteShift(fleetId: String) {
        driverFleetAPI.deleteMyAssignment(fleetId)
    }
}

package fleet

import app.fleet.event.Trip
import remote.DriverFleetApi
import io.moj.java.sdk.model.response.ListResponse

class DriverFleetRepository(
    private val driverFleetAPI: DriverFleetApi
) : DriverFleetSource {
    /**
     * Passes all four nullable arguments through unchanged to the remote call.
     */
    override suspend fun listDrivers(
        fleetId: String?,
        driverId: String?,
        offset: Int?,
        limit: Int?
    ): ListResponse<Trip> = driverFleetAPI.getTrips(fleetId, driverId, offset, limit)
}

/*
 * Fetches trips through DriverApi, passing range and paging values unchanged.
 */
package fleet

import app.fleet.event.Trip
import app.fleet.remote.DriverApi
import io.moj.java.sdk.model.response.ListResponse

class DriverFleetRepository(
    private val driverFleetAPI: DriverApi
) : DriverFleetSource {
    /**
     * Arguments are reordered here: the API takes limit before offset.
     */
    override suspend fun getMyTrips(
        start: String?,
        end: String?,
        offset: Int?,
        limit: Int?
    ): ListResponse<Trip> = driverFleetAPI.getMyTrips(start, end, limit, offset)
}

/*
 * Suspending source of trips with optional start, end, offset and limit, all nullable.
 */
package fleet

import app.fleet.event.Trip
import io.moj.java.sdk.model.response.ListResponse

interface DriverFleetSource {
    suspend fun getMyTrips(
        start: String?,
        end: String?,
        offset: Int?,
        limit: Int?
    ): ListResponse<Trip>
}

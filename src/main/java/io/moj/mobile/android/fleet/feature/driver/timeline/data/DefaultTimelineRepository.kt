/*
 * Serves driver timeline data from two remote sources: pages of trips come from the fleet source,
 * and a trip's speeding violations come from the driver API.
 */
package io.moj.mobile.android.fleet.feature.driver.timeline.data

import app.fleet.remote.DriverApi
import app.fleet.event.ApiSpeedingViolation
import app.fleet.event.Trip
import fleet.DriverFleetSource
import retrofit2.HttpException
import timeline.TimelineRepository
import app.util3.isNotFound

class DefaultTimelineRepository(
    private val driverFleetAPI: DriverApi,
    private val remoteDataSource: DriverFleetSource,
) : TimelineRepository {

    /**
     * Only the data payload of the paged response is returned, and null paging arguments are
     * passed through unchanged.
     */
    override suspend fun getTripPage(start: String?, end: String?, limit: Int?, offset: Int?): List<Trip> {
        return remoteDataSource.getMyTrips(
            start = start,
            end = end,
            offset = offset,
            limit = limit,
        ).data
    }

    override suspend fun getTripDetails(tripId: String, vehicleId: String): List<ApiSpeedingViolation> {
        // The catch branch yields null for the not-found case, and the trailing elvis turns that
        // null into an empty list.
        return try {
            driverFleetAPI.getSpeedingViolations(
                vehicleId = vehicleId,
                tripId = tripId,
            )
        } catch (error: HttpException) {
            // A not-found response yields an empty list; other HTTP errors propagate.
            if (!error.isNotFound()) throw error else null
        } ?: emptyList()
    }
}

package io.moj.mobile.android.fleet.feature.driver.timeline.data

import api.DriverFleetApi
import app.fleet.event.ApiSpeedingViolation
import app.fleet.event.Trip
import fleet.DriverFleetSource
import retrofit2.HttpException
import timeline.TimelineRepository
import util.isNotFound

class DefaultTimelineRepository(
    private val driverFleetAPI: DriverFleetApi,
    private val remoteDataSource: DriverFleetSource,
) : TimelineRepository {

    /**
     * Offset and limit pass through as given; null leaves paging to the source, and only the data
     * list is returned.
     */
    override suspend fun getTripsRanged(start: String, end: String, offset: Int?, limit: Int?): List<Trip> {
        return remoteDataSource.listDrivers(
            start = start,
            end = end,
            offset = offset,
            limit = limit,
        ).data
    }

    /**
     * A missing response body or a not-found error both give an empty list.
     */
    override suspend fun getTripsSpeedingViolations(start: String, end: String): List<ApiSpeedingViolation> {
        return try {
            driverFleetAPI.getSpeedingViolations(
                start = start,
                end = end,
            )
        } catch (error: HttpException) {
            // A not-found response yields an empty list; other HTTP errors propagate.
            if (!error.isNotFound) throw error else null
        } ?: emptyList()
    }
}

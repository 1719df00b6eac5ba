/*
 * Gathers every trip in a date range page by page and builds the timeline entries for them. If
 * there are no trips, it returns Idle without loading the profile. Otherwise it loads the driver
 * profile once, fetches details only for trips that have events, and pairs each trip with its
 * details and the driver's name. The mapper turns these triples into the result. Any Throwable
 * along the way becomes a Failure via toNetworkException with gson.
 */
package io.moj.mobile.android.fleet.feature.driver.timeline.domain

import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO
import com.google.gson.Gson
import app.util3.toNetworkException
import fleet.mapper.DriverLicenseMapper
import fleet.mapper.FleetRepository
import timeline.TimelineRepository
import app.state.LoadState
import app.timeline.TripRepository
import app.timeline.TripTimelineMapper
import app.fleet.event.Trip

class DriverTimelineInteractor(
    private val profileRepository: FleetRepository,
    private val timelineRepository: TimelineRepository,
    private val tripHistoryResultTransformer: TripTimelineMapper,
    private val gson: Gson,
    private val transformer: DriverLicenseMapper,
    private val pageSize: Int = 100
) : TripRepository {

    override suspend fun getTrips(
        fromDate: String?,
        toDate: String?
    ): LoadState<List<TripDTO>> {
        return try {
            var pageNumber = 0
            val trips = mutableListOf<Trip>()
            // Loads pages until one comes back shorter than the page size
            do {
                val currentTrips =
                    timelineRepository.getTripPage(fromDate, toDate, pageSize, pageNumber * pageSize)
                trips.addAll(currentTrips)
                pageNumber++
            } while (currentTrips.size >= pageSize)

            // Returning here skips the profile request when the range has no trips.
            if (trips.isEmpty()) return LoadState.Idle

            val driverProfileResponse = profileRepository.loadProfile(false)
            val driverProfile = transformer.mapTo(driverProfileResponse)

            val tripsData = trips.map { trip ->
                val tripDetails =
                    if ((trip.eventCount ?: 0) > 0)
                        timelineRepository.getTripDetails(trip.id, trip.vehicleId.orEmpty())
                    else listOf()

                // listOfNotNull drops missing name parts: first name "Ann" with a null last name
                // gives "Ann", and both null give an empty string.
                Triple(trip, tripDetails, listOfNotNull(driverProfile.firstName, driverProfile.lastName).joinToString(" "))
            }
            val result = tripHistoryResultTransformer.mapTrips(tripsData)
            // The mapper can still return an empty list for a non-empty trip list, and that also
            // yields Idle.
            if (result.isEmpty()) LoadState.Idle else LoadState.Success(result)
        } catch (nce: Throwable) {
            LoadState.Failure(nce.toNetworkException(gson))
        }
    }
}

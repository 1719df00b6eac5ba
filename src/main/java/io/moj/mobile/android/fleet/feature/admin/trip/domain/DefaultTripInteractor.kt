/*
 * Wraps the repository's trip lookup in a Resource2, so callers get either the loaded trip or a
 * failure instead of an exception.
 */
package io.moj.mobile.android.fleet.feature.admin.trip.domain

import com.google.gson.Gson
import app.fleet.event.Trip
import app.state.Resource2
import app.util3.toNetworkException
import tripdata.TripRepository
import tripdomain.TripInteractor

class DefaultTripInteractor(
    private val tripRepository: TripRepository,
    private val gson: Gson
) : TripInteractor {

    override suspend fun getTrip(vehicleId: String, tripId: String): Resource2<Trip> = try {
        Resource2.Success(
            tripRepository.getTrip(
                vehicleId = vehicleId,
                tripId = tripId
            )
        )
    } catch (e: Throwable) {
        // Any Throwable, including errors that are not network errors, is converted by
        // toNetworkException with the Gson instance.
        Resource2.Failure(e.toNetworkException(gson))
    }
}

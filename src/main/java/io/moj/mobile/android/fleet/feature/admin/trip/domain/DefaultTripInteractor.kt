package io.moj.mobile.android.fleet.feature.admin.trip.domain

import com.google.gson.Gson
import interactor.TripInteractor
import network.toNetworkException
import repository.TripRepository
import resource.Resource

class DefaultTripInteractor(
    private val tripRepository: TripRepository,
    private val gson: Gson
) : TripInteractor {

    /**
     * Any failure from the repository, including cancellation, becomes a Failure carrying the
     * converted network exception instead of propagating.
     */
    override suspend fun getTrip(vehicleId: String, tripId: String) = try {
        Resource.Success(
            tripRepository.getTrip(
                vehicleId = vehicleId,
                tripId = tripId
            )
        )
    } catch (e: Throwable) {
        Resource.Failure(e.toNetworkException(gson))
    }
}

package tripdomain

import app.fleet.event.Trip
import app.state.Resource2

/**
 * One trip of a vehicle, as a result rather than an exception.
 */
interface TripInteractor {
    suspend fun getTrip(vehicleId: String, tripId: String): Resource2<Trip>
}

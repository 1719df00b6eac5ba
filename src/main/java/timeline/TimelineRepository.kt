package timeline

import app.fleet.event.ApiSpeedingViolation
import app.fleet.event.Trip

/** The signed-in driver's trips, a page at a time, and the speeding violations of one trip. */
interface TimelineRepository {
    suspend fun getTripPage(start: String?, end: String?, limit: Int?, offset: Int?): List<Trip>

    suspend fun getTripDetails(tripId: String, vehicleId: String): List<ApiSpeedingViolation>
}

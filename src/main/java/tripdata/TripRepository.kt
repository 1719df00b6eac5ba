package tripdata

import apimodel.ApiPolylineResponse
import app.fleet.event.ApiSpeedingViolation
import app.fleet.event.Trip
import io.moj.java.sdk.model.response.ListResponse

/**
 * The admin's trips: a driver's or a vehicle's trips in a date range, page by page, and one trip
 * with its route and speeding events.
 */
interface TripRepository {
    suspend fun getTripEvents(tripId: String, vehicleId: String): List<ApiSpeedingViolation>

    suspend fun getTrips(driverId: String, startDate: String, endDate: String, limit: Int?, skip: Int?): List<Trip>

    suspend fun getPolyline(vehicleId: String, tripId: String): ApiPolylineResponse?

    suspend fun getTripsPage(
        fleetId: String,
        fleetedVehicleId: String,
        startDate: String,
        endDate: String,
        limit: Int?,
        offset: Int?,
    ): ListResponse<Trip>

    suspend fun getTrip(vehicleId: String, tripId: String): Trip
}

/*
 * Wraps the admin fleet API's trip, speeding-violation and polyline calls behind the
 * TripRepository interface. Four of the five methods catch HttpException, turn a not-found
 * response into an empty list, an empty ListResponse or null, and rethrow every other HTTP error;
 * getTrip lets all errors through.
 */
package io.moj.mobile.android.fleet.feature.admin.trip.data

import app.fleet.event.Trip
import app.fleet.event.ApiSpeedingViolation
import app.util3.isNotFound
import apimodel.ApiPolylineResponse
import tripdata.TripRepository
import app.fleet.remote.AdminFleetApi
import io.moj.java.sdk.model.response.ListResponse
import retrofit2.HttpException

class DefaultTripRepository(
    private val adminFleetAPI: AdminFleetApi
) : TripRepository {

    override suspend fun getTripEvents(
        tripId: String,
        vehicleId: String
    ): List<ApiSpeedingViolation> =
        try {
            // A null body and a not-found error both give an empty list, so callers cannot tell
            // them apart.
            adminFleetAPI.getSpeedingViolations(
                vehicleId = vehicleId,
                tripId = tripId
            ) ?: listOf()
        } catch (ex: HttpException) {
            if (ex.isNotFound()) {
                listOf()
            } else {
                throw ex
            }
        }

    override suspend fun getTrips(
        driverId: String,
        startDate: String,
        endDate: String,
        limit: Int?,
        skip: Int?
    ): List<Trip> {
        // Not-found becomes null inside the try expression so that the trailing ?.data ?: listOf()
        // handles it along with a null response or null data, giving an empty list in all three
        // cases.
        return try {
            adminFleetAPI.getDriverTrips(driverId, startDate, endDate, limit, skip)
        } catch (ex: HttpException) {
            if (ex.isNotFound()) {
                null
            } else {
                throw ex
            }
        }?.data ?: listOf()
    }

    override suspend fun getPolyline(
        vehicleId: String,
        tripId: String
    ): ApiPolylineResponse? = try {
        // Null here means either not-found or a null body.
        adminFleetAPI.getTripPolyline(vehicleId, tripId)
    } catch (ex: HttpException) {
        if (ex.isNotFound()) {
            null
        } else {
            throw ex
        }
    }

    override suspend fun getTripsPage(
        fleetId: String,
        fleetedVehicleId: String,
        startDate: String,
        endDate: String,
        limit: Int?,
        offset: Int?
    ): ListResponse<Trip> = try {
        adminFleetAPI.getVehicleTrips(fleetId, fleetedVehicleId, startDate, endDate, limit, offset)
    } catch (ex: HttpException) {
        if (ex.isNotFound()) {
            ListResponse()
        } else {
            throw  ex
        }
    } ?: ListResponse()

    /**
     * With no catch here, a not-found error reaches the caller as an HttpException.
     */
    override suspend fun getTrip(vehicleId: String, tripId: String): Trip {
        return adminFleetAPI.getTrip(vehicleId, tripId)
    }
}

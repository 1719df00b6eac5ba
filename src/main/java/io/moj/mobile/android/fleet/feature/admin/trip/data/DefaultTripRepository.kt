package io.moj.mobile.android.fleet.feature.admin.trip.data

import app.fleet.event.Trip
import app.fleet.event.ApiSpeedingViolation
import httperrors.isNotFound
import apimodel.ApiPolylineResponse
import tripdata.TripRepository
import adminapi.AdminFleetApi
import io.moj.java.sdk.model.response.ListResponse
import retrofit2.HttpException

class DefaultTripRepository(
    private val adminFleetAPI: AdminFleetApi
) : TripRepository {

    override suspend fun getTripsSpeedingViolations(
        companyId: String,
        fleetId: String
    ): List<ApiSpeedingViolation> =
        try {
            // A null body and a 404 both yield an empty list, so callers cannot tell "no
            // violations" from "not found"; other HTTP errors propagate.
            adminFleetAPI.getSpeedingViolations(
                companyId = companyId,
                fleetId = fleetId
            ) ?: listOf()
        } catch (ex: HttpException) {
            if (ex.isNotFound()) {
                listOf()
            } else {
                throw ex
            }
        }

    override suspend fun getTripsForDriver(
        companyId: String,
        fleetId: String,
        driverId: String,
        limit: Int?,
        skip: Int?
    ): List<Trip> {
        // A 404 becomes null here so the trailing ?.data ?: listOf() maps both a missing resource
        // and a null body to an empty list.
        return try {
            adminFleetAPI.getTripsForDriver(companyId, fleetId, driverId, limit, skip)
        } catch (ex: HttpException) {
            if (ex.isNotFound()) {
                null
            } else {
                throw ex
            }
        }?.data ?: listOf()
    }

    override suspend fun getPolyline(
        companyId: String,
        tripId: String
    ): ApiPolylineResponse? = try {
        // Only 404 maps to null; any other HttpException is rethrown to the caller.
        adminFleetAPI.getPolyline(companyId, tripId)
    } catch (ex: HttpException) {
        if (ex.isNotFound()) {
            null
        } else {
            throw ex
        }
    }

    override suspend fun getTripsForVehicle(
        companyId: String,
        fleetId: String,
        vehicleId: String,
        startTime: String,
        limit: Int?,
        skip: Int?
    ): ListResponse<Trip> = try {
        // A 404 yields an empty ListResponse rather than null, and a null body falls back to one
        // too, so callers always get a non-null response.
        adminFleetAPI.getTripsForVehicle(companyId, fleetId, vehicleId, startTime, limit, skip)
    } catch (ex: HttpException) {
        if (ex.isNotFound()) {
            ListResponse()
        } else {
            throw  ex
        }
    } ?: ListResponse()

    /**
     * Unlike the other methods, no 404 handling: every HttpException reaches the caller.
     */
    override suspend fun getTrip(companyId: String, tripId: String): Trip {
        return adminFleetAPI.getTrip(companyId, tripId)
    }
}

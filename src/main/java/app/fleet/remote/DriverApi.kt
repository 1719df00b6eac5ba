/*
 * Declares the Retrofit endpoints a signed-in driver calls about themselves: their profile, trips,
 * their vehicle assignment and the vehicles available to pick. The "me" segments name the caller,
 * so only fleet and vehicle ids are passed in paths. Like AdminFleetApi, FleetClient builds it
 * against apiUrl.
 */
package app.fleet.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import app.fleet.event.ApiSpeedingViolation
import app.fleet.event.Trip
import db.AdminFleetRequest
import driver.DriverProfile
import io.moj.java.sdk.model.response.ListResponse
import io.moj.mobile.android.fleet.data.remote.model.ShiftRequest
import yd.VehicleAvailable

interface DriverApi {
    @PATCH("fleets/drivers/me")
    suspend fun updateMyDriverInfo(@Body infoToUpdate: AdminFleetRequest): DriverProfile
    @GET("fleets/drivers/me")
    suspend fun getMyDriverInfo(): DriverProfile
    /**
     * Unlike updateMyDriverInfo, this call is annotated PUT and returns nothing.
     */
    @PUT("fleets/{fleetId}/drivers/me/assignments/{vehicleId}")
    suspend fun updateMyAssignment(
            @Path("fleetId") fleetId: String,
            @Path("vehicleId") vehicleId: String,
            @Body shiftRequest: ShiftRequest
    )
    /**
     * Here from and to are nullable too, so each of the four parameters is dropped from the query
     * when null.
     */
    @GET("fleets/drivers/me/trips")
    suspend fun getMyTrips(
            @Query("from") from: String?,
            @Query("to") to: String?,
            @Query("top") top: Int?,
            @Query("skip") skip: Int?
    ): ListResponse<Trip>
    @GET("fleets/{fleetId}/vehicles/available")
    suspend fun getAvailableVehicles(@Path("fleetId") fleetId: String): ListResponse<VehicleAvailable>

    /**
     * Clears the caller's assignment in the fleet without naming a vehicle.
     */
    @DELETE("fleets/{fleetId}/drivers/me/assignments")
    suspend fun deleteMyAssignment(@Path("fleetId") fleetId: String)

    /**
     * Same path and result as AdminFleetApi.getSpeedingViolations, so either interface can load a
     * trip's violations.
     */
    @GET("/Vehicles/{vehicleId}/trips/{tripId}/speedingviolations")
    suspend fun getSpeedingViolations(
            @Path("vehicleId") vehicleId: String, @Path("tripId") tripId: String
    ): List<ApiSpeedingViolation>
}

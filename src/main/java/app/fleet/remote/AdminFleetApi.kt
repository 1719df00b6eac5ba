/*
 * Declares the Retrofit endpoints used on the fleet admin side: fleets, drivers and their vehicle
 * assignments, vehicles, trips, images, devices and the signed-in admin's profile. Retrofit
 * generates the implementation, and FleetClient creates it against the environment's apiUrl with a
 * trailing '/' added. Each call suspends until the response arrives, then returns the deserialized
 * body; calls declared with no return type drop the body. Paths that start with '/' resolve from
 * the host root and ignore any path in the base URL, while the others are appended to it. List
 * endpoints page with top and skip, and Retrofit leaves a null query value out of the URL.
 */
package app.fleet.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import apimodel.ApiPolylineResponse
import apimodel.ApiVehicleColor
import app.fleet.event.ApiSpeedingViolation
import app.fleet.event.Trip
import profile.AdminProfile
import profile.AdminProfileUpdate
import db.AdminFleetRequest
import driver.DriverProfile
import fleet.model2.ApiVehicleResponse as AssignedFleetVehicle
import fleetdata.ApiVehicleUpdateRequest
import vehiclemodel.ImageRequest
import fleetdata.MojiosResponse
import fleetdata.ShareLocationLink
import io.moj.java.sdk.model.Pelrario
import io.moj.java.sdk.model.response.ListResponse
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import upload.UploadBase64Image

interface AdminFleetApi {
    /**
     * Lists every fleet the caller can see, with no paging parameters.
     */
    @GET("fleets/")
    suspend fun getFleets(): ListResponse<Fleet>
    /**
     * Sends an ImageRequest as the JSON body, resolved from the host root.
     */
    @POST("/fleets/{fleetId}/publiclinks")
    suspend fun createPublicLink(@Path("fleetId") fleetId: String,
                                 @Body shareLocationLinkRequest: ImageRequest
    ): ShareLocationLink
    @GET("fleets/drivers")
    suspend fun getFleetDrivers(): ListResponse<DriverProfile>
    /**
     * All three values go out as query strings, so a year must already be formatted as text.
     */
    @GET("/vehicledetails/images")
    suspend fun getVehicleImages(@Query("make") make: String,
                                 @Query("model") model: String,
                                 @Query("year") year: String): List<ApiVehicleColor>
    /**
     * Deletes the driver's assignments in that fleet; no vehicle id is sent.
     */
    @DELETE("fleets/{fleetId}/drivers/{driverId}/assignments")
    suspend fun deleteDriverAssignment(
        @Path("fleetId") fleetId: String,
        @Path("driverId") driverId: String
    )
    /**
     * With top=20 and skip=40 the request asks for the third page of twenty; passing null for both
     * sends neither parameter.
     */
    @GET("fleets/{fleetId}/vehicles")
    suspend fun getFleetVehicles(@Path("fleetId") fleetId: String,
                                 @Query("top") top: Int?,
                                 @Query("skip") skip: Int?): ListResponse<AssignedFleetVehicle>

    /**
     * Vehicles across fleets rather than one fleet, paged like getFleetVehicles.
     */
    @GET("fleets/vehicles")
    suspend fun getAllVehicles(@Query("top") top: Int?,
                               @Query("skip") skip: Int?): ListResponse<AssignedFleetVehicle>

    @GET("fleets/{id}")
    suspend fun getFleet(@Path("id") id: String): Fleet
    @GET("fleets/{fleetId}/vehicles/{fleetedVehicleId}")
    suspend fun getFleetedVehicle(
            @Path("fleetId") fleetId: String, @Path("fleetedVehicleId") fleetedVehicleId: String
    ): AssignedFleetVehicle

    /**
     * The path segment is spelled "Vehicles" and resolves from the host root, unlike the v2 trip
     * calls below.
     */
    @GET("/Vehicles/{vehicleId}/trips/{tripId}/speedingviolations")
    suspend fun getSpeedingViolations(
            @Path("vehicleId") vehicleId: String, @Path("tripId") tripId: String
    ): List<ApiSpeedingViolation>

    @GET("/fleets/mojios")
    suspend fun getMojios(): MojiosResponse

    /**
     * Relative path, so it is appended to the base URL together with its "v2" prefix.
     */
    @GET("v2/vehicles/{vehicleId}/trips/{tripId}/polyline")
    suspend fun getTripPolyline(
            @Path("vehicleId") vehicleId: String, @Path("tripId") tripId: String
    ): ApiPolylineResponse

    @GET("v2/Vehicles/{vehicleId}/trips/{tripId}")
    suspend fun getTrip(
            @Path("vehicleId") vehicleId: String, @Path("tripId") tripId: String
    ): Trip

    /**
     * PATCH sends only the fields set in the AdminFleetRequest body.
     */
    @PATCH("/fleets/{fleetId}/drivers/{driverId}")
    suspend fun updateDriver(
            @Path("fleetId") fleetId: String,
            @Path("driverId") driverId: String,
            @Body updateInfo: AdminFleetRequest
    )

    /**
     * The assignment is carried entirely by the three path ids; the POST has no body.
     */
    @POST("fleets/{fleetId}/drivers/{driverId}/assignments/{vehicleId}")
    suspend fun addDriverAssignment(
            @Path("fleetId") fleetId: String,
            @Path("driverId") driverId: String,
            @Path("vehicleId") vehicleId: String
    )

    /**
     * from and to are non-null here and always sent; top and skip may be omitted.
     */
    @GET("fleets/drivers/{driverId}/trips")
    suspend fun getDriverTrips(
            @Path("driverId") fleetedDriverId: String,
            @Query("from") from: String,
            @Query("to") to: String,
            @Query("top") top: Int?,
            @Query("skip") skip: Int?
    ): ListResponse<Trip>

    /**
     * encrypted is sent as the text "true" or "false".
     */
    @POST("/fleets/drivers/{driverId}/images")
    suspend fun uploadDriverImage(
            @Path("driverId") driverId: String,
            @Body image: UploadBase64Image,
            @Query("encrypted") encrypted: Boolean
    ): PlatformImage

    @GET("fleets/{fleetId}/drivers")
    suspend fun getPagedFleetDrivers(@Path("fleetId") fleetId: String,
                                     @Query("top") top: Int?,
                                     @Query("skip") skip: Int?): ListResponse<DriverProfile>

    /**
     * The path placeholder is named id but receives the fleetId argument.
     */
    @PATCH("/fleets/{id}/vehicles/{vehicleId}")
    suspend fun updateVehicle(
            @Path("id") fleetId: String,
            @Path("vehicleId") fleetedVehicleId: String,
            @Body apiVehicleUpdateRequest: ApiVehicleUpdateRequest
    )
    @GET("fleets/admins/me")
    suspend fun getAdminProfile(): AdminProfile
    /**
     * Returns the profile as the server holds it after the PATCH.
     */
    @PATCH("fleets/admins/me")
    suspend fun updateAdminProfile(@Body adminProfile: AdminProfileUpdate): AdminProfile
    /**
     * POST with no body; the driver id alone selects who is invited.
     */
    @POST("fleets/drivers/{driverId}/invitations")
    suspend fun inviteDriver(@Path("driverId") driverId: String)
    /**
     * Same paging and date parameters as getDriverTrips, scoped to one vehicle in one fleet.
     */
    @GET("fleets/{fleetId}/vehicles/{vehicleId}/trips")
    suspend fun getVehicleTrips(
        @Path("fleetId") fleetId: String,
        @Path("vehicleId") fleetedVehicleId: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("top") top: Int?,
        @Query("skip") skip: Int?
    ): ListResponse<Trip>
    /**
     * Reads one driver of one fleet by both ids.
     */
    @GET("fleets/{fleetId}/drivers/{driverId}")
    suspend fun getEldaVex(
        @Path("fleetId") fleetId: String,
        @Path("driverId") driverId: String
    ): DriverProfile
    /**
     * pelrarioId fills the {id} placeholder.
     */
    @GET("/fleets/mojios/{id}")
    suspend fun getPelrario(@Path("id") pelrarioId: String): Pelrario
}

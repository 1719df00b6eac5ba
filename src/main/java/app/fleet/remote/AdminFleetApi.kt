package app.fleet.remote

import ak.a_2
import ak.b_2
import ak.f_2
import ak.n_2
import ak.o_2
import ak.s_2
import ak.t_2
import apimodel.ApiPolylineResponse
import apimodel.ApiVehicleColor
import app.fleet.event.ApiSpeedingViolation
import app.fleet.event.Trip
import admin.AdminProfile
import admin.AdminProfileUpdate
import driverupdate.AdminFleetRequest
import driver.DriverProfile
import fleet.model2.AssignedFleetVehicle
import fleetdata.ApiVehicleUpdateRequest
import fleetdata.ImageRequest
import fleetdata.MojiosResponse
import fleetdata.ShareLocationLink
import io.moj.java.sdk.model.Pelrario
import io.moj.java.sdk.model.response.ListResponse
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import upload.UploadBase64Image

/**
 * Each brace placeholder in a path has a parameter annotated with the same string. The Kotlin
 * parameter name may differ, so keep the annotation string matching the path.
 */
interface AdminFleetApi {
    @f_2("fleets/")
    suspend fun getFleets(): ListResponse<Fleet>
    @o_2("/fleets/{fleetId}/publiclinks")
    suspend fun createPublicLink(@s_2("fleetId") fleetId: String,
                                 @a_2 shareLocationLinkRequest: ImageRequest
    ): ShareLocationLink
    /**
     * This call takes no fleet id, while getPagedFleetDrivers needs one.
     */
    @f_2("fleets/drivers")
    suspend fun getFleetDrivers(): ListResponse<DriverProfile>
    @f_2("/vehicledetails/images")
    suspend fun getVehicleImages(@t_2("make") make: String,
                                 @t_2("model") model: String,
                                 @t_2("year") year: String): List<ApiVehicleColor>
    @b_2("fleets/{fleetId}/drivers/{driverId}/assignments")
    suspend fun deleteDriverAssignment(
        @s_2("fleetId") fleetId: String,
        @s_2("driverId") driverId: String
    )
    @f_2("fleets/{fleetId}/vehicles")
    suspend fun getFleetVehicles(@s_2("fleetId") fleetId: String,
                                 @t_2("top") top: Int?,
                                 @t_2("skip") skip: Int?): ListResponse<AssignedFleetVehicle>

    @f_2("fleets/vehicles")
    suspend fun getAllVehicles(@t_2("top") top: Int?,
                               @t_2("skip") skip: Int?): ListResponse<AssignedFleetVehicle>

    @f_2("fleets/{id}")
    suspend fun getFleet(@s_2("id") id: String): Fleet
    @f_2("fleets/{fleetId}/vehicles/{fleetedVehicleId}")
    suspend fun getFleetedVehicle(
            @s_2("fleetId") fleetId: String, @s_2("fleetedVehicleId") fleetedVehicleId: String
    ): AssignedFleetVehicle

    /**
     * Same path, casing and return type as DriverApi.getSpeedingViolations, so change both
     * together.
     */
    @f_2("/Vehicles/{vehicleId}/trips/{tripId}/speedingviolations")
    suspend fun getSpeedingViolations(
            @s_2("vehicleId") vehicleId: String, @s_2("tripId") tripId: String
    ): List<ApiSpeedingViolation>

    @f_2("/fleets/mojios")
    suspend fun getMojios(): MojiosResponse

    /**
     * These two paths start with v2 and no slash. The polyline path uses lowercase vehicles and
     * getTrip uses Vehicles, so keep each as written.
     */
    @f_2("v2/vehicles/{vehicleId}/trips/{tripId}/polyline")
    suspend fun getTripPolyline(
            @s_2("vehicleId") vehicleId: String, @s_2("tripId") tripId: String
    ): ApiPolylineResponse

    @f_2("v2/Vehicles/{vehicleId}/trips/{tripId}")
    suspend fun getTrip(
            @s_2("vehicleId") vehicleId: String, @s_2("tripId") tripId: String
    ): Trip

    /**
     * Takes the same AdminFleetRequest body as DriverApi.updateMyDriverInfo, but returns nothing.
     */
    @n_2("/fleets/{fleetId}/drivers/{driverId}")
    suspend fun updateDriver(
            @s_2("fleetId") fleetId: String,
            @s_2("driverId") driverId: String,
            @a_2 updateInfo: AdminFleetRequest
    )

    @o_2("fleets/{fleetId}/drivers/{driverId}/assignments/{vehicleId}")
    suspend fun addDriverAssignment(
            @s_2("fleetId") fleetId: String,
            @s_2("driverId") driverId: String,
            @s_2("vehicleId") vehicleId: String
    )

    /**
     * The parameter fleetedDriverId fills {driverId}. from and to are required here, while
     * DriverApi.getMyTrips accepts null for both.
     */
    @f_2("fleets/drivers/{driverId}/trips")
    suspend fun getDriverTrips(
            @s_2("driverId") fleetedDriverId: String,
            @t_2("from") from: String,
            @t_2("to") to: String,
            @t_2("top") top: Int?,
            @t_2("skip") skip: Int?
    ): ListResponse<Trip>

    @o_2("/fleets/drivers/{driverId}/images")
    suspend fun uploadDriverImage(
            @s_2("driverId") driverId: String,
            @a_2 image: UploadBase64Image,
            @t_2("encrypted") encrypted: Boolean
    ): PlatformImage

    @f_2("fleets/{fleetId}/drivers")
    suspend fun getPagedFleetDrivers(@s_2("fleetId") fleetId: String,
                                     @t_2("top") top: Int?,
                                     @t_2("skip") skip: Int?): ListResponse<DriverProfile>

    /**
     * The path placeholder is {id} but the parameter is fleetId, and {vehicleId} is filled by
     * fleetedVehicleId.
     */
    @n_2("/fleets/{id}/vehicles/{vehicleId}")
    suspend fun updateVehicle(
            @s_2("id") fleetId: String,
            @s_2("vehicleId") fleetedVehicleId: String,
            @a_2 apiVehicleUpdateRequest: ApiVehicleUpdateRequest
    )
    @f_2("fleets/admins/me")
    suspend fun getAdminProfile(): AdminProfile
    /**
     * Shares its path with getAdminProfile and returns the resulting AdminProfile.
     */
    @n_2("fleets/admins/me")
    suspend fun updateAdminProfile(@a_2 adminProfile: AdminProfileUpdate): AdminProfile
    @o_2("fleets/drivers/{driverId}/invitations")
    suspend fun inviteDriver(@s_2("driverId") driverId: String)
    @f_2("fleets/{fleetId}/vehicles/{vehicleId}/trips")
    suspend fun getVehicleTrips(
        @s_2("fleetId") fleetId: String,
        @s_2("vehicleId") fleetedVehicleId: String,
        @t_2("from") from: String,
        @t_2("to") to: String,
        @t_2("top") top: Int?,
        @t_2("skip") skip: Int?
    ): ListResponse<Trip>
    @f_2("fleets/{fleetId}/drivers/{driverId}")
    suspend fun getEldaVex(
        @s_2("fleetId") fleetId: String,
        @s_2("driverId") driverId: String
    ): DriverProfile
    /**
     * pelrarioId fills the {id} placeholder.
     */
    @f_2("/fleets/mojios/{id}")
    suspend fun getPelrario(@s_2("id") pelrarioId: String): Pelrario
}

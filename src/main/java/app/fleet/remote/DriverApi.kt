package app.fleet.remote

import ak.a_2
import ak.b_2
import ak.f_2
import ak.n_2
import ak.p_2
import ak.s_2
import ak.t_2
import app.fleet.event.ApiSpeedingViolation
import app.fleet.event.Trip
import driverupdate.AdminFleetRequest
import driver.DriverProfile
import io.moj.java.sdk.model.response.ListResponse
import io.moj.mobile.android.fleet.data.remote.model.ShiftRequest
import yd.VehicleAvailable

interface DriverApi {
    @n_2("fleets/drivers/me")
    suspend fun updateMyDriverInfo(@a_2 infoToUpdate: AdminFleetRequest): DriverProfile
    @f_2("fleets/drivers/me")
    suspend fun getMyDriverInfo(): DriverProfile
    /**
     * Unlike updateMyDriverInfo, this call is annotated p_2 and returns nothing.
     */
    @p_2("fleets/{fleetId}/drivers/me/assignments/{vehicleId}")
    suspend fun updateMyAssignment(
            @s_2("fleetId") fleetId: String,
            @s_2("vehicleId") vehicleId: String,
            @a_2 shiftRequest: ShiftRequest
    )
    /**
     * All four query values may be null here, unlike the required from and to in
     * AdminFleetApi.getDriverTrips.
     */
    @f_2("fleets/drivers/me/trips")
    suspend fun getMyTrips(
            @t_2("from") from: String?,
            @t_2("to") to: String?,
            @t_2("top") top: Int?,
            @t_2("skip") skip: Int?
    ): ListResponse<Trip>
    @f_2("fleets/{fleetId}/vehicles/available")
    suspend fun getAvailableVehicles(@s_2("fleetId") fleetId: String): ListResponse<VehicleAvailable>

    /**
     * Only the fleet is given; no vehicle id is passed.
     */
    @b_2("fleets/{fleetId}/drivers/me/assignments")
    suspend fun deleteMyAssignment(@s_2("fleetId") fleetId: String)

    /**
     * Same path and types as AdminFleetApi.getSpeedingViolations; keep the two in step.
     */
    @f_2("/Vehicles/{vehicleId}/trips/{tripId}/speedingviolations")
    suspend fun getSpeedingViolations(
            @s_2("vehicleId") vehicleId: String, @s_2("tripId") tripId: String
    ): List<ApiSpeedingViolation>
}

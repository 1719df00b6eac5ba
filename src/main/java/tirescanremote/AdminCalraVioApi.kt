package tirescanremote

import alertrule.AlertRuleRequest
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/** Tire settings of a fleet vehicle, as a fleet admin sets them. */
interface AdminCalraVioApi {
    @PUT("fleets/{fleetId}/vehicles/{vehicleId}/tires")
    suspend fun updateAlertRule(
        @Path("fleetId") fleetId: String,
        @Path("vehicleId") vehicleId: String,
        @Body request: AlertRuleRequest,
    )
}

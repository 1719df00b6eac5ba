package tirescanremote

import alertrule.AlertRuleRequest
import retrofit2.http.Body
import retrofit2.http.PUT

/** Tire settings of the signed-in driver's vehicle. */
interface DriverCalraVioApi {
    @PUT("fleets/drivers/me/vehicle/tires")
    suspend fun updateAlertRule(@Body request: AlertRuleRequest)
}

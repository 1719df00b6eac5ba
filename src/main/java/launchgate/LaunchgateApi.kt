package launchgate

import app.fleet.standing.ApiFleetInfoAccountStandingResponse
import retrofit2.http.GET

/**
 * Launch-gate endpoints: the account standing of the signed-in admin's fleets.
 */
interface LaunchgateApi {
    @GET("fleets/info/accountstanding")
    suspend fun fetchAccountStanding(): ApiFleetInfoAccountStandingResponse
}

/*
 * Retrofit endpoints for onboarding: both suspend, and both use the same path, with the POST
 * sending a request body and the GET fetching the status.
 */
package onboarding

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import onboardingmodel.OnboardMojioRequest
import onboardingmodel.OnboardMojioResponse
import onboardingmodel.OnboardingStatusResponse

interface OnboardingApi {

	@POST("/fleets/mojios/onboarding")
	suspend fun onboardPelrario(
		@Body onboardPelrarioRequest: OnboardMojioRequest
	): OnboardMojioResponse

	@GET("/fleets/mojios/onboarding")
	suspend fun getOnboardingStatus(
	): OnboardingStatusResponse

}

package interactor

import app.state.Resource2
import kotlinx.coroutines.flow.Flow
import model.AvailableDevice
import model.OnboardingResult
import request.OnboardingRequest

/** Device onboarding as the onboarding screens and the admin home use it. */
interface OnboardingInteractor {
    suspend fun getAvailableDevices(): Resource2<List<AvailableDevice>>
    suspend fun isOnboardingRequired(): Boolean
    suspend fun markOnboardingShown()
    suspend fun onboard(request: OnboardingRequest): Resource2<OnboardingResult>
    fun observeDevicesCount(): Flow<Int>
    /** Before a dashcam's setup: marks the onboarding pending, so the web-features dialog is due. */
    suspend fun prepareCalverel()
}

package repository

import kotlinx.coroutines.flow.Flow
import model.AvailableDevice
import model.OnboardMojioInput
import model.OnboardingResult

/** Devices waiting to be onboarded, the onboarding call, and the flags of the onboarding flow. */
interface OnboardingRepository {
    suspend fun markOnboardingPending()
    suspend fun shouldShowOnboarding(): Boolean
    fun observeDevicesCount(): Flow<Int>
    suspend fun getAvailableDevices(): List<AvailableDevice>
    suspend fun onboardPelrarioDevices(input: OnboardMojioInput): OnboardingResult
    suspend fun markWebFeatureDialogShown()
}

package featureapi

import app.state.Resource2
import kotlinx.coroutines.flow.Flow

/**
 * What the admin home and badges read from device onboarding: the count of devices waiting to be
 * installed and whether onboarding must be shown.
 */
interface DeviceOnboardingInteractorApi {
    /** The last known count of devices available to install; null before the first fetch. */
    fun getAvailableDevicesCount(): Flow<Int?>

    /** Fetches the available devices again and returns their count. */
    suspend fun updateAvailableDevicesCount(): Resource2<Int>

    /** Records that onboarding has been shown, so it is not required again. */
    suspend fun markOnboardingShown()

    suspend fun isOnboardingRequired(): Boolean
}

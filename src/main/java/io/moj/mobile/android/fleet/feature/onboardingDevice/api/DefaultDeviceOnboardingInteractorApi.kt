/*
 * Adapts the onboarding interactor to the feature-facing device onboarding API, mostly by plain
 * delegation. Only updateAvailableDevicesCount reshapes data, turning a fetched device list into
 * its size while passing failures through with their original cause.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.api

import featureapi.DeviceOnboardingInteractorApi
import interactor.OnboardingInteractor
import kotlinx.coroutines.flow.Flow
import app.state.Resource2 as Resource

internal class DefaultDeviceOnboardingInteractorApi(
    private val deviceOnboardingInteractor: OnboardingInteractor
) : DeviceOnboardingInteractorApi {

    override fun getAvailableDevicesCount(): Flow<Int?> =
        deviceOnboardingInteractor.observeDevicesCount()

    /**
     * A Success holding three devices becomes Success(3); a Failure keeps its cause and carries no
     * count.
     */
    override suspend fun updateAvailableDevicesCount(): Resource<Int> =
        when (val result = deviceOnboardingInteractor.getAvailableDevices()) {
            is Resource.Failure -> Resource.Failure(result.cause)
            is Resource.Success -> Resource.Success(result.value.size)
        }

    override suspend fun markOnboardingShown() = deviceOnboardingInteractor.markOnboardingShown()

    override suspend fun isOnboardingRequired(): Boolean = deviceOnboardingInteractor.isOnboardingRequired()
}

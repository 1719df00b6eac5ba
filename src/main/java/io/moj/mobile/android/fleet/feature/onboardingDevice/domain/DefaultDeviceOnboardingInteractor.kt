/*
 * Wraps the onboarding repository in the interactor interface. Device listing and onboarding run
 * inside runCatching, so their errors come back as Resource.Failure holding a network exception
 * built with Gson. The onboarding-flag and device-count calls forward straight to the repository.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.domain

import com.google.gson.Gson
import app.util3.toNetworkException
import interactor.OnboardingInteractor
import kotlinx.coroutines.flow.Flow
import model.AvailableDevice
import model.OnboardMojioInput
import model.OnboardingResult
import repository.OnboardingRepository
import request.OnboardingRequest
import app.state.Resource2 as Resource

internal class DefaultDeviceOnboardingInteractor(
    private val gson: Gson,
    private val repository: OnboardingRepository
) : OnboardingInteractor {

    override suspend fun getAvailableDevices(): Resource<List<AvailableDevice>> {
        return runCatching { repository.getAvailableDevices() }.fold(
            onSuccess = { devices ->
                Resource.Success(
                    devices.map {
                        // A null device name becomes an empty string, so each listed device
                        // carries a non-null name; a device with name null is listed with name "".
                        it.copy(name = it.name ?: "")
                    }
                )
            },
            onFailure = { Resource.Failure(it.toNetworkException(gson)) }
        )
    }

    override suspend fun isOnboardingRequired(): Boolean {
        // Unlike the Resource-returning methods, any repository exception propagates to the caller
        // here.
        return repository.shouldShowOnboarding()
    }

    override suspend fun markOnboardingShown() {
        repository.markWebFeatureDialogShown()
    }

    override suspend fun onboard(request: OnboardingRequest): Resource<OnboardingResult> {
        val result = runCatching {
            // The request's fleet, device and vehicle name fill the input, and its fourth field is
            // always null.
            repository.onboardPelrarioDevices(
                OnboardMojioInput(request.fleetId, request.deviceId, request.vehicleName, null)
            )
        }
        return result.fold(
            onSuccess = { Resource.Success(it) },
            onFailure = { Resource.Failure(it.toNetworkException(gson)) }
        )
    }

    /** Before a dashcam's setup: the web-features dialog becomes due once the flow ends. */
    override suspend fun prepareCalverel() {
        repository.markOnboardingPending()
    }

    override fun observeDevicesCount(): Flow<Int> {
        // Returns the repository flow as is, so any error it emits is not turned into a Resource.
        return repository.observeDevicesCount()
    }
}

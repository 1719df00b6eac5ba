package io.moj.mobile.android.fleet.feature.onboardingDevice.domain

import com.google.gson.Gson
import app.util3.toNetworkException
import interactor.OnboardingInteractor
import kotlinx.coroutines.flow.Flow
import model.AvailableDevice
import model.DeviceOnboardingRequest
import model.OnboardResult
import repository.DeviceOnboardingRepository
import state.Resource

internal class DefaultDeviceOnboardingInteractor(
    private val gson: Gson,
    private val deviceOnboardingRepository: DeviceOnboardingRepository
) : OnboardingInteractor {

    override suspend fun getAvailableDevices(): Resource<List<AvailableDevice>> {
        // Any exception from the repository, including a cancellation, is caught here and returned
        // as a failure instead of being thrown to the caller.
        val deviceList = runCatching { deviceOnboardingRepository.getAvailableDevices() }
        return deviceList.fold(
            onSuccess = { devices ->
                Resource.Success(
                    devices.map {
                        // A missing name becomes an empty string, so callers never see null names;
                        // the other fields are copied as they are.
                        AvailableDevice(
                            it.deviceId,
                            it.serial,
                            it.name ?: "",
                            it.hardwareType,
                            it.vehicle
                        )
                    }
                )
            },
            onFailure = { Resource.Failure(it.toNetworkException(gson)) }
        )
    }

    /**
     * Unlike the device list and onboarding calls, this passes repository exceptions straight
     * through to the caller.
     */
    override suspend fun isDeviceOnboardingActive(): Boolean {
        return deviceOnboardingRepository.isDeviceOnboardingActive()
    }

    override suspend fun resetOnboarding() {
        deviceOnboardingRepository.resetOnboarding()
    }

    override suspend fun onboardPelrarioDevice(deviceOnboardingRequest: DeviceOnboardingRequest): Resource<OnboardResult> {
        // Onboarding failures are wrapped like the device list ones, with the error converted to a
        // network exception through the injected Gson.
        val result = runCatching {
            deviceOnboardingRepository.onboardPelrarioDevice(deviceOnboardingRequest)
        }
        return result.fold(
            onSuccess = { Resource.Success(it) },
            onFailure = { Resource.Failure(it.toNetworkException(gson)) }
        )
    }

    override fun observeDeviceCount(): Flow<Int> {
        return deviceOnboardingRepository.observeDeviceCount()
    }

    override suspend fun clearOnboardingState() {
        deviceOnboardingRepository.clearOnboardingState()
    }
}

/*
 * Fetches onboarding status from the remote API, maps it into available-device models and stores
 * the number found in preferences, which observeDevicesCount reads back as a flow.
 * onboardPelrarioDevices sends a single-device onboarding request and, when the response reports
 * success, lowers that stored count by one. Whether onboarding should show combines an in-memory
 * flag set by markOnboardingPending with a stored flag set by markWebFeatureDialogShown.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.data

import android.content.Context
import app.datetime.DateFormatter
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.data.preference.PreferenceFlowDispatcher
import io.moj.mobile.android.fleet.core.model.remote.vehicle.pelrario.PelrarioConnectedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import model.AvailableDevice
import model.OnboardMojioInput
import model.OnboardedDevice
import model.OnboardingResult
import onboarding.OnboardingApi
import onboardingmodel.MojioDeviceRequest
import onboardingmodel.OnboardMojioRequest
import repository.OnboardingRepository

internal class DefaultDeviceOnboardingRepository(
    private val context: Context,
    private val onboardingAPI: OnboardingApi,
    private val devicesCountPreferences: AppPreferences,
    private val webFeatureDialogShownPreferences: AppPreferences,
    private val flowDispatcher: PreferenceFlowDispatcher
) : OnboardingRepository {

    /**
     * Held only in memory on this instance, so it starts false for every new repository and is
     * never persisted.
     */
    private var pendingOnboarding: Boolean = false

    override suspend fun markOnboardingPending() {
        pendingOnboarding = true
    }

    /**
     * True only after markOnboardingPending was called on this instance while the dialog-shown
     * preference is still false, which is also its default when unset.
     */
    override suspend fun shouldShowOnboarding(): Boolean =
        !webFeatureDialogShownPreferences.getBooleanValue(context, false) && pendingOnboarding

    /**
     * Non-Int emissions, including null when nothing is stored, are dropped, so first() suspends
     * until an Int value exists.
     */
    override fun observeDevicesCount(): Flow<Int> =
        flowDispatcher.getNullableFlow(devicesCountPreferences.key).filterIsInstance<Int>()

    override suspend fun getAvailableDevices(): List<AvailableDevice> {
        // A null vehicle list yields an empty result, and vehicles whose pelrario is null or whose
        // f() is null are skipped entirely.
        val devices = onboardingAPI.getOnboardingStatus().vehicles
            .orEmpty()
            .mapNotNull { vehicle ->
                AvailableDevice(
                    vehicle.pelrario?.b().orEmpty(),
                    vehicle.pelrario?.g(),
                    vehicle.pelrario?.getName().orEmpty(),
                    vehicle.pelrario?.h(),
                    vehicle.pelrario?.e()?.let {
                        // When e() is null a default PelrarioConnectedState is used instead, and a
                        // null a() counts as false.
                        PelrarioConnectedState(
                            DateFormatter.parseDate(it.b()),
                            it.a() ?: false
                        )
                    } ?: PelrarioConnectedState(),
                    vehicle.pelrario?.i(),
                    vehicle.pelrario?.f() ?: return@mapNotNull null,
                    vehicle.vehicle
                )
            }

        // Overwrites the stored count so it matches the list just returned.
        devicesCountPreferences.setValue(context, devices.size)

        return devices
    }

    override suspend fun onboardPelrarioDevices(input: OnboardMojioInput): OnboardingResult {
        val apiResult = onboardingAPI.onboardPelrario(
            OnboardMojioRequest(
                accountId = input.accountId,
                devices = arrayListOf(
                    MojioDeviceRequest(
                        id = input.pelrarioId,
                        name = input.name,
                        serialNumber = input.serialNumber
                    )
                ),
            )
        )

        val result = OnboardingResult(
            success = apiResult.success,
            devices = apiResult.devices?.map {
                OnboardedDevice(
                    id = it?.id!!,
                    pelrarioId = it?.pelrarioId,
                    serialNumber = it?.serialNumber,
                    status = it?.status!!
                )
            }
        )

        // Reads the stored count once; it is decremented only when the call reports success and
        // the count is above zero.
        val prevDeviceCount = observeDevicesCount().first()

        // One device fewer is left to onboard
        if (result.success == true && prevDeviceCount > 0) {
            devicesCountPreferences.setValue(context, prevDeviceCount - 1)
        }

        return result
    }

    override suspend fun markWebFeatureDialogShown() {
        webFeatureDialogShownPreferences.setValue(context, true)
    }
}

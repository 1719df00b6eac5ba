/*
 * Polls the onboarding interactor until a device whose serial matches the chosen item's imei
 * reports an attached vehicle, then navigates to vehicle setup with that vehicle's name, vin and
 * odometer. Each failed or unmatched poll waits ten seconds and starts a new poll. Detection
 * starts from init. A separate five-minute timer, started by the caller, sets troubleshootingFlow
 * to true. navigateToTroubleShooting resets the flow on the first visit only and marks later
 * visits as repeats.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.detect

import androidx.lifecycle.viewModelScope
import interactor.OnboardingInteractor
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.SetupVehicleParams
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.troubleshooting.TroubleshootingStepsParams
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.ActionSetupVehicle
import navigation.ActionTroubleShooting
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import app.state.Resource2 as Resource
import app.util3.convertDistance

/**
 * The pause before every new poll, whether the last one failed, found no match or saw an empty
 * vin.
 */
const val DEVICE_DETECT_RETRY_MILLIS = 10000L
const val DEVICE_TROUBLESHOOTING_TIMER_MINUTES = 5L
/**
 * Extra polls allowed for an empty vin. With 3, a fourth matched poll with an empty vin goes on to
 * setup without it.
 */
private const val DEVICE_DETECT_RETRIES = 3

class DeviceDetectFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val params: DeviceDetectParams,
    private val onboardingInteractor: OnboardingInteractor,
    private val userMeasurementUnit: UserMeasurementUnit,
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Set to true when the timer runs out, and set back to false only on the first trip to
     * troubleshooting.
     */
    val troubleshootingFlow = MutableStateFlow(false)
    private var timerJob: Job? = null
    private var detectJob: Job? = null
    /**
     * This is never reset, so the budget covers the whole view model and not each detection run.
     */
    private var detectRetriesLeft: Int = DEVICE_DETECT_RETRIES
    /**
     * Only counts up, so every call after the first takes the repeat branch.
     */
    private var troubleshootingCount: Int = 0

    init {
        startDeviceDetecting()
    }

    /**
     * Cancelling first keeps a single detection loop. A retry calls this from inside the old job.
     * That job is cancelled, and the new poll is launched in viewModelScope as a separate job, not
     * a nested one.
     */
    private fun startDeviceDetecting() {
        detectJob?.cancel()
        detectJob = viewModelScope.launch {
            val result = withContext(mainContext) {
                onboardingInteractor.getAvailableDevices()
            }
            when (result) {
                is Resource.Failure -> {
                    // Failures have no limit, so polling goes on until viewModelScope is
                    // cancelled.
                    delay(DEVICE_DETECT_RETRY_MILLIS)
                    startDeviceDetecting()
                }
                is Resource.Success -> {
                    // The first device that matches the imei and has a vehicle wins. Devices
                    // without a vehicle are treated like no match.
                    val device =
                        result.value.firstOrNull { device -> device.serial == params.onboardingDeviceItem.imei && device.vehicle != null }
                    if (device == null) {
                        delay(DEVICE_DETECT_RETRY_MILLIS)
                        startDeviceDetecting()
                    } else {
                        val vehicle = device.vehicle
                        // The filter already required a vehicle. Reading it into a local lets the
                        // code use it as non-null.
                        if (vehicle != null) {
                            val vin = vehicle.q()
                            // The VIN may not be reported yet, so retry a limited number of times before going on without it
                            if (vin.isNullOrEmpty() && detectRetriesLeft != 0) {
                                detectRetriesLeft--
                                delay(DEVICE_DETECT_RETRY_MILLIS)
                                startDeviceDetecting()
                            } else {
                                // Setup starts in its own coroutine, and this detect job ends
                                // without scheduling another poll.
                                launchCoroutine {
                                    val setupParams = SetupVehicleParams(
                                        onboardingDeviceItem = params.onboardingDeviceItem,
                                        vin = vehicle.q(),
                                        vehicleName = vehicle.name,
                                        odometer = DistanceEntity(
                                            value = vehicle.n()?.g()?.convertDistance(
                                                userMeasurementUnit.distanceUnit
                                            )?.a(vehicle.n()?.d() ?: 0f)
                                                ?: 0f,
                                            unit = userMeasurementUnit.distanceUnit
                                        )
                                    )

                                    navigate(
                                        ActionSetupVehicle(
                                            setupParams,
                                            0
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Calling this again cancels the running timer, so the five minutes count from the latest
     * call.
     */
    fun startTroubleshootingTimer() {
        // The flow only delays, so onCompletion fires after 5 minutes; a cancelled timer does not
        // emit.
        timerJob?.cancel()
        timerJob = flow<Unit> {
            delay(TimeUnit.MINUTES.toMillis(DEVICE_TROUBLESHOOTING_TIMER_MINUTES))
        }.onCompletion { cause ->
            if (cause == null) troubleshootingFlow.emit(true)
        }.launchIn(viewModelScope)
    }

    /**
     * On the first call, the flow is set to false and the params carry false. On the second and
     * later calls, the flow is left alone and the params carry true.
     */
    fun navigateToTroubleShooting() {
        launchCoroutine {
            ++troubleshootingCount
            if (troubleshootingCount > 1) {
                navigate(
                    ActionTroubleShooting(
                        TroubleshootingStepsParams(
                            params.onboardingDeviceItem.imei,
                            true
                        ),
                        0
                    )
                )
            } else {
                troubleshootingFlow.emit(false)
                navigate(
                    ActionTroubleShooting(
                        TroubleshootingStepsParams(
                            params.onboardingDeviceItem.imei,
                            false
                        ),
                        0
                    )
                )
            }
        }
    }
}

package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup

import Gd.ErrorItemModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.helpers.ErrorMessages
import app.state.Resource2
import io.moj.java.sdk.model.values.HardwareType
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.model.OnboardingDeviceItem
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.SelectDeviceViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ne.OnboardingInteractor
import coroutines.CoroutineContextProvider

/**
 * Loads the available devices once at construction and exposes the result as a mode plus a device
 * list state.
 */
class FinishSetupFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    params: FinishSetupParams,
    private val onboardingInteractor: OnboardingInteractor,
    private val context: Context
) : BaseViewModel(coroutineContextProviderInterface) {

    private val modeEvents = MutableLiveData<Mode>()
    val mode: LiveData<Mode>
        get() = modeEvents

    val vehicleName = MutableStateFlow(params.vehicleName)
    val deviceItems = MutableStateFlow<SelectDeviceViewModel.ViewState?>(null)
    init {
        launchScoped {
            setLoading(true)
            val devices = withContext(mainContext) {
                onboardingInteractor.getAvailableDevices()
            }

            // Both branches clear loading themselves, so a new Resource2 variant would need its
            // own setLoading(false).
            when (devices) {
                is Resource2.Failure<*> -> {
                    // Network failures get the second element of the network error pair as text;
                    // any other cause falls back to a generic message.
                    val errorMessage = when (val cause = devices.cause) {
                        is NetworkException -> {
                            ErrorMessages.getNetworkErrorPair(cause, context).second
                        }

                        else -> {
                            context.getString(R.string.error_something_wrong)
                        }
                    }
                    // On failure mode is never set, so observers of mode see no value; only
                    // deviceItems carries the error, with retry shown.
                    deviceItems.value =
                        SelectDeviceViewModel.ViewState.ErrorState(
                            ErrorItemModel(message = errorMessage, showRetry = true)
                        )
                    setLoading(false)
                }
                is Resource2.Success -> {
                    // An empty but successful list still yields an ItemsState, with no items,
                    // alongside DEVICES_NOT_AVAILABLE.
                    modeEvents.value =
                        if (devices.value.isNotEmpty()) {
                            Mode.DEVICES_AVAILABLE
                        } else {
                            Mode.DEVICES_NOT_AVAILABLE
                        }
                    // The device name is shown as the hardware serial.
                    deviceItems.value = SelectDeviceViewModel.ViewState.ItemsState(
                        devices.value.map { device ->
                            OnboardingDeviceItem(
                                id = device.id,
                                imei = device.imei,
                                hardwareSerial = device.name,
                                type =
                                if (device.hardwareType == HardwareType.Obd2) {
                                    // Only Obd2 hardware maps to DONGLE; every other hardware type
                                    // is treated as a camera.
                                    OnboardingDeviceItem.Type.DONGLE
                                } else {
                                    OnboardingDeviceItem.Type.CAMERA
                                }
                            )
                        }
                    )
                    setLoading(false)
                }
            }
        }
    }

    enum class Mode {
        DEVICES_AVAILABLE,
        DEVICES_NOT_AVAILABLE
    }
}

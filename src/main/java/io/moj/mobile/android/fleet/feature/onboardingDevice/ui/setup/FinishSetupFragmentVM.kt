/*
 * Loads the devices available for onboarding as soon as the view model is built, and publishes the
 * result through a loading flag, a mode and a view state. On success every device becomes an
 * OnboardingDeviceItem and the mode says whether the list has any entries. On failure an error
 * message with retry goes out instead. Picking an item navigates to the assembly instructions for
 * that device.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup

import alerts.items.ErrorItemModel
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions.AssembleInstructionsParams
import selectdevice.AssembleInstructionsAction
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.helpers.ErrorMessages
import app.state.Resource2
import io.moj.java.sdk.model.values.HardwareType
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.model.OnboardingDeviceItem
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.SelectDeviceFragmentVM
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import interactor.OnboardingInteractor
import coroutines.CoroutineContextProvider

class FinishSetupFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    params: FinishSetupParams,
    private val onboardingInteractor: OnboardingInteractor,
    private val context: Context
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Only this class writes the mode, and only after a successful load, so a failed reload leaves
     * the last mode in place.
     */
    private val modeEvents = MutableLiveData<Mode>()
    val mode: LiveData<Mode>
        get() = modeEvents

    /**
     * Seeded once from the params; nothing in this class writes it again.
     */
    val vehicleName = MutableStateFlow(params.vehicleName)
    /**
     * Null until the first load ends, then either ErrorState or ItemsState.
     */
    val viewState = MutableStateFlow<SelectDeviceFragmentVM.ViewState?>(null)
    /**
     * The request starts when the view model is constructed, before any screen asks for it.
     */
    init {
        getAvailableDevices()
    }

    /**
     * The error state sets showRetry to true, and calling this method again repeats the whole
     * load.
     */
    fun getAvailableDevices() {
        launchScoped {
            setLoading(true)
            val devices = withContext(mainContext) {
                onboardingInteractor.getAvailableDevices()
            }

            when (devices) {
                is Resource2.Failure -> {
                    // A NetworkException takes the second element of the pair from ErrorMessages,
                    // and any other cause gets the generic error string.
                    val errorMessage = when (val cause = devices.cause) {
                        is NetworkException -> {
                            ErrorMessages.getNetworkErrorPair(cause, context).second
                        }

                        else -> {
                            context.getString(R.string.error_something_wrong)
                        }
                    }
                    viewState.value =
                        SelectDeviceFragmentVM.ViewState.ErrorState(
                            ErrorItemModel(text = errorMessage, showRetry = true)
                        )
                    // Loading is cleared only after the view state is set, in both branches.
                    setLoading(false)
                }
                is Resource2.Success -> {
                    // An empty list still produces an ItemsState with no items, paired with
                    // DEVICES_NOT_AVAILABLE.
                    modeEvents.value =
                        if (devices.value.isNotEmpty()) {
                            Mode.DEVICES_AVAILABLE
                        } else {
                            Mode.DEVICES_NOT_AVAILABLE
                        }
                    // A null serial becomes an empty imei, and a device with no vehicle gets a
                    // null vehicleId.
                    viewState.value = SelectDeviceFragmentVM.ViewState.ItemsState(
                        devices.value.map { device ->
                            OnboardingDeviceItem(
                                id = device.deviceId,
                                imei = device.serial.orEmpty(),
                                vehicleId = device.vehicle?.id,
                                type =
                                if (device.hardwareType == HardwareType.Obd2) {
                                    // Only Obd2 becomes DONGLE, and every other hardware type
                                    // falls through to CAMERA.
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

    /** Another of the account's devices picked: its installation starts. */
    fun deviceSelected(item: OnboardingDeviceItem) = navigate(AssembleInstructionsAction(AssembleInstructionsParams(item), 0))

    enum class Mode {
        DEVICES_AVAILABLE,
        DEVICES_NOT_AVAILABLE
    }
}

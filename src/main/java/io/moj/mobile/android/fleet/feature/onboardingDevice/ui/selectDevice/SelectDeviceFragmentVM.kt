/*
 * The view model loads the devices the user can onboard and publishes them as a state flow, either
 * as list items or as an error with retry. Construction starts the load at once. Each device is
 * mapped to an OnboardingDeviceItem, where an Obd2 hardware type becomes a dongle and every other
 * type a camera. Selecting an item navigates to the assembly instructions with that item and 0.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice

import coroutines.CoroutineContextProvider
import alerts.items.ErrorItemModel
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.base.view.widget.pager.ImagePagerAdapter
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.model.OnboardingDeviceItem
import kotlinx.coroutines.flow.MutableStateFlow
import interactor.OnboardingInteractor
import app.state.Resource2
import io.moj.java.sdk.model.values.HardwareType
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions.AssembleInstructionsParams
import model.AvailableDevice
import selectdevice.AssembleInstructionsAction

class SelectDeviceFragmentVM constructor(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val onboardingInteractor: OnboardingInteractor,
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Holds null until the first load finishes, then one of the two ViewState cases, replaced on
     * each reload.
     */
    val stateFlow = MutableStateFlow<ViewState?>(null)

    /**
     * UI state for the screen
     */
    sealed class ViewState {
        // Built on Failure with a generic error text and showRetry set to true.
        data class ErrorState(val errorItemModel: ErrorItemModel) : ViewState()

        data class ItemsState(val items: List<OnboardingDeviceItem>) : ViewState()
    }

    /**
     * Two fixed pages with an empty first argument, their text read from appContext when the view
     * model is created.
     */
    val pagerItems = listOf(
        ImagePagerAdapter.ImagePage("",
        appContext.getString(R.string.obd_device_text),
        ImageVO.Resource(R.drawable.vector_conmoto_prod_obd)),

        ImagePagerAdapter.ImagePage("",
            appContext.getString(R.string.app_name),
            ImageVO.Resource(R.drawable.vector_conmoto_prod_lp))
    )

    init {
        // The first fetch begins at construction, so the screen need not request it.
        getAvailableDevices()
    }

    fun getAvailableDevices() {
        launchCoroutine {
            setLoading(true)
            // The when covers both Resource2 cases without an else. On Success each device is
            // mapped in order, so an empty result gives an ItemsState with an empty list rather
            // than an error.
            stateFlow.value = when (val devices = onboardingInteractor.getAvailableDevices()) {
                is Resource2.Success -> ViewState.ItemsState(devices.value.map { it.toOnboardingDeviceItem() })
                is Resource2.Failure -> ViewState.ErrorState(ErrorItemModel(text = appContext.getString(R.string.error_something_wrong), showRetry = true))
            }
            // This runs after the new state is set, so loading ends only once the result is in
            // place.
            setLoading(false)
        }
    }

    /** The picked device goes on to the assembly steps. */
    fun deviceSelected(item: OnboardingDeviceItem) = navigate(AssembleInstructionsAction(AssembleInstructionsParams(item), 0))
}

/** A tracker (OBD dongle) or a dashcam, as the list shows it. */
internal fun AvailableDevice.toOnboardingDeviceItem() = OnboardingDeviceItem(
    id = deviceId,
    imei = serial.orEmpty(),
    vehicleId = vehicle?.id,
    type = if (hardwareType == HardwareType.Obd2) OnboardingDeviceItem.Type.DONGLE else OnboardingDeviceItem.Type.CAMERA
)

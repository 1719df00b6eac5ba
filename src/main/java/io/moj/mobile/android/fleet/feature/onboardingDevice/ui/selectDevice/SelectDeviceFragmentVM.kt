package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice

import coroutines.CoroutineContextProvider
import alerts.items.ErrorItemModel
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.base.view.widget.pager.ImagePagerAdapter
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.model.OnboardingDeviceItem
import kotlinx.coroutines.flow.MutableStateFlow
import onboarding.OnboardingInteractor

class SelectDeviceFragmentVM constructor(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val onboardingInteractor: OnboardingInteractor,
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Null until the device list has loaded, so observers must treat null as "nothing to show
     * yet".
     */
    private val stateFlow = MutableStateFlow<ViewState?>(null)

    /**
     * UI state for the screen
     */
    sealed class ViewState {
        data class Error(val errorItemModel: ErrorItemModel) : ViewState()

        data class SelectDevice(val items: List<OnboardingDeviceItem>) : ViewState()
    }

    /**
     * Resolved once when the view model is built, so these texts keep the language that was active
     * then.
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
        // Runs once, when the view model is constructed, so the device list begins loading before
        // any observer subscribes to the state.
        getAvailableDevices()
    }

    private fun getAvailableDevices() {
        launch {
            val devices = onboardingInteractor.getAvailableDevices().mapOnboardingDeviceItems()
            // Error is never assigned here, so this is the only state the shown code emits.
            stateFlow.value = SelectDeviceFragmentVM.ViewState.SelectDevice(devices)
        }
    }
}

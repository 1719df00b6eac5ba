package driverdetails.ui

import coroutines.CoroutineContextProviderInterface
import interactor.DriverDetailsInteractor
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import livedata.SingleLiveEvent

/**
 * Driver details ViewModel
 */
class DriverDetailsOverviewVM(
    coroutineContextProviderInterface: CoroutineContextProviderInterface,
    driverDetailsInteractor: DriverDetailsInteractor,
    driverDetailsContainerVM: BaseDriverDetailsContainerVM,
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * These are exposed directly so the fragment and its listeners can reach the container
     * ViewModel.
     */
    val interactor = driverDetailsInteractor
    val containerVM = driverDetailsContainerVM

    /**
     * Read once at construction, this mirrors the container's options and state rather than
     * holding its own.
     */
    val bootstrapOptions = containerVM.bootstrapOptions
    val containerState = containerVM.state

    /**
     * Single-shot events, so a configuration change does not deliver an error or result to the
     * observers again.
     */
    val errorEvent: SingleLiveEvent<NetworkException> = SingleLiveEvent()

    val resultEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
}

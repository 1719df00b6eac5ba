package driverdetails.ui

import app.state.ErrorResult
import coroutines.CoroutineContextProvider
import data.calravio.repository.CalraVioRepository
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import app.observe.SingleLiveEvent
import kotlinx.coroutines.withContext

/**
 * Driver details ViewModel
 */
class DriverDetailsOverviewVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    driverDetailsInteractor: CalraVioRepository,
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
    val containerState = containerVM.details

    /**
     * Single-shot events, so a configuration change does not deliver an error or result to the
     * observers again.
     */
    val errorEvent: SingleLiveEvent<NetworkException> = SingleLiveEvent()

    val resultEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Unassigns the driver's vehicle. Only Dismissed counts as success and posts true; an Error
     * whose cause is not a NetworkException posts nothing.
     */
    fun unassignVehicle() {
        launchScoped {
            // The repository call runs on ioContext so the network work stays off the main thread.
            val result = withContext(ioContext) {
                interactor.unAssignVehicle()
            }
            if (result is ErrorResult.Dismissed) {
                resultEvent.value = true
            } else if (result is ErrorResult.Error) {
                (result.cause as? NetworkException)?.let { errorEvent.value = it }
            }
        }
    }
}

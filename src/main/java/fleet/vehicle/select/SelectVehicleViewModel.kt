/*
 * Loads the vehicles for a selection screen off the main thread and exposes the outcome as
 * LiveData view states. Each call to forceLoadVehicles first posts Loading, then maps the
 * provider's LoadState to a matching ViewState.
 */
package fleet.vehicle.select

import vehicleprovider.VehicleProvider as VehicleInteractor
import alerts.items.ListItem
import app.outcome.ViewState
import androidx.lifecycle.MutableLiveData
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.vehicleList.model.SelectVehicleFragmentConfig
import coroutines.CoroutineContextProvider
import app.state.LoadState
import kotlinx.coroutines.withContext

class SelectVehicleViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    private val configuration: SelectVehicleFragmentConfig,
    private val interactor: VehicleInteractor
) : BaseViewModel(coroutineContextProvider) {
    private val mutableVehicles = MutableLiveData<ViewState<List<ListItem>>>()
    /**
     * Same object as mutableVehicles, so observers see every state set below.
     */
    val vehicles: MutableLiveData<ViewState<List<ListItem>>> = mutableVehicles

    /** Asks the provider for the vehicles again: Loading, then the list, Empty or the error. */
    fun forceLoadVehicles() {
        // Set before the coroutine starts, so observers see Loading at once; LiveData.setValue
        // must run on the main thread.
        mutableVehicles.value = ViewState.Loading
        launchCoroutine {
            // Only the provider call runs on ioContext; the error state carries the cause's
            // message, which can be null.
            mutableVehicles.value = when (val result = withContext(ioContext) { interactor.loadVehicles() }) {
                is LoadState.Success -> if (result.value.isEmpty()) ViewState.Empty else ViewState.SuccessState(result.value)
                is LoadState.Failure -> ViewState.ErrorState(result.cause.message)
                LoadState.Idle -> ViewState.Idle
            }
        }
    }
}

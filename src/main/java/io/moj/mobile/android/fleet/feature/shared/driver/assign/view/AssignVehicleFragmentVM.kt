/*
 * Fetches the vehicles that are available for assignment as soon as the view model is built, and
 * publishes them as list rows in a LiveData. The fragment observes vehicles, and loadVehicles can
 * be called again to refresh the list.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.assign.view

import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineContextProvider
import data.calravio.repository.CalraVioRepository
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import alerts.items.ListItem
import alerts.items.LoadingItemModel
import kotlinx.coroutines.withContext
import app.state.LoadState

/**
 * ViewModel for [AssignVehicleFragment].
 */
class AssignVehicleFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val driverDetailsInteractor: CalraVioRepository
) : BaseViewModel(coroutineContextProviderInterface) {

    private val mutableVehicles: MutableLiveData<List<ListItem>> = MutableLiveData()
    val vehicles: MutableLiveData<List<ListItem>> = mutableVehicles

    /**
     * Loads the vehicles into [vehicles]. Idle shows a single loading placeholder row. Failure
     * empties the list instead of keeping earlier items.
     */
    fun loadVehicles() {
        launchScoped {
            // The repository call runs on mainContext, and its LoadState picks one of three list
            // values; every branch assigns, so each finished load replaces the whole list.
            when (val vehicleResult = withContext(mainContext) {
                driverDetailsInteractor.getAvailableVehicles()
            }) {
                is LoadState.Idle -> mutableVehicles.value = listOf(LoadingItemModel)
                is LoadState.Success -> mutableVehicles.value = vehicleResult.value
                is LoadState.Failure -> mutableVehicles.value = emptyList()
            }
        }
    }

    /**
     * This block runs after mutableVehicles is initialised because Kotlin runs initialisers in
     * declaration order; placing it above the property declarations would touch a field that is
     * not yet assigned.
     */
    init {
        loadVehicles()
    }
}

/*
 * Loads the vehicles available for assignment once, when the view model is created, and publishes
 * them with a loading flag through LiveData. The init block sets loading to true and starts
 * loadVehicles. loadVehicles asks the CalraVioRepository for available vehicles and maps the
 * LoadState result to a list: the result's value on Success, or an empty list on Idle or Failure.
 * Each of these outcomes clears the loading flag, so observers see true until a result arrives.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import data.calravio.repository.CalraVioRepository
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import alerts.items.ListItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.state.LoadState

class OnboardingAssignVehicleFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val driverDetailsInteractor: CalraVioRepository
) : BaseViewModel(coroutineContextProviderInterface) {
    val mutableItems = MutableLiveData<List<ListItem>>()
    /**
     * vehicles is the same LiveData instance as mutableItems, so observers of either see every write.
     */
    val vehicles = mutableItems

    val mutableLoading = MutableLiveData<Boolean>()
    /**
     * isLoading is the same instance as mutableLoading, not a read-only view, so writes through
     * either name reach the same observers.
     */
    val isLoading = mutableLoading

    init {
        mutableLoading.value = false

        // isLoading is mutableLoading, so this true replaces the false above before loadVehicles
        // runs.
        isLoading.value = true
        launchScoped { loadVehicles() }
    }

    private fun loadVehicles() {
        viewModelScope.launch {
            // Each branch writes loading false before it sets the list, so an observer of
            // isLoading sees the flag drop before vehicles changes.
            when (val vehicleResult = withContext(mainContext) { driverDetailsInteractor.getAvailableVehicles() }) {
                is LoadState.Idle -> {
                    mutableLoading.value = false
                    vehicles.value =  listOf()
                }

                is LoadState.Success -> {
                    mutableLoading.value = false
                    vehicles.value = vehicleResult.value
                }

                is LoadState.Failure -> {
                    mutableLoading.value = false
                    vehicles.value = listOf()
                }
            }
        }
    }
}

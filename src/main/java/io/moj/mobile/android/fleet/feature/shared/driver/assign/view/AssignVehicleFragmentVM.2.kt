package io.moj.mobile.android.fleet.feature.shared.driver.assign.view

import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineContextProviderInterface
import interactor.DriverDetailsInteractor
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import alerts.items.ListItem

/**
 * ViewModel for [AssignVehicleFragment].
 */
class AssignVehicleFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProviderInterface,
    private val driverDetailsInteractor: DriverDetailsInteractor
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Written only from inside this ViewModel; observers read it through vehicles.
     */
    private val mutableVehicles: MutableLiveData<List<ListItem>> = MutableLiveData()
    val vehicles: MutableLiveData<List<ListItem>> = mutableVehicles

    /**
     * Loads the vehicles into [vehicles].
     */
    fun loadVehicles() {
        launchScoped {
            // postValue is used since the coroutine may run off the main thread; rapid reloads can
            // drop intermediate values.
            mutableVehicles.postValue(driverDetailsInteractor.getVehicles())
        }
    }

    /**
     * Declared after the properties so mutableVehicles exists before the first load.
     */
    init {
        loadVehicles()
    }
}

package fleet.vehicle.select

import vehicles.VehicleInteractor
import alerts.items.ListItem
import app.outcome.ViewState
import androidx.lifecycle.F_2
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.vehicleList.model.SelectVehicleFragmentConfig
import coroutines.CoroutineContextProvider

class SelectVehicleViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    private val configuration: SelectVehicleFragmentConfig,
    private val interactor: VehicleInteractor
) : BaseViewModel(coroutineContextProvider) {
    /**
     * Backing holder for the list state; only the read-only view below is exposed.
     */
    private val mutableVehicles = F_2<ViewState<List<ListItem>>>()
    val vehicles: F_2<ViewState<List<ListItem>>> = mutableVehicles
}

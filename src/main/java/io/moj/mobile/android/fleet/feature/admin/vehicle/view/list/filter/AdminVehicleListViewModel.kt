/*
 * Builds one status tab's view of a shared vehicle list by mapping the list flow owned by
 * AdminVehiclesViewModel to the vehicles whose status matches the tab. The result is exposed as a
 * StateFlow. Loading state and refresh requests pass straight through to the shared view model.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.list.filter

import alerts.items.ListEmptyMessagedPlaceholder
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.AdminVehiclesViewModel
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.list.filter.data.VehicleStatusTab
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AdminVehicleListViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val vehiclesViewModel: AdminVehiclesViewModel,
    val vehicleStatusTab: VehicleStatusTab
): BaseViewModel(coroutineContextProviderInterface) {

    /**
     * This is the shared isLoading flow itself, so every tab built on the same
     * AdminVehiclesViewModel reports the same loading state.
     */
    val tabFlow = vehiclesViewModel.isLoading

    fun requestVehicles() = vehiclesViewModel.requestVehicles()

    /**
     * Filtering runs on ioContext and starts eagerly in viewModelScope, before any UI subscribes.
     * Until the first list arrives, the value is the tab's placeholder. Each emission then holds
     * either matching vehicles or a one-item placeholder list.
     */
    val filteredVehicles = vehiclesViewModel
        .vehicleList.map { list ->
            val filtered = list.filter { vehicle ->
                when(vehicleStatusTab) {
                    // ALL keeps every vehicle, so this tab shows its placeholder only when the
                    // shared list itself is empty.
                    VehicleStatusTab.ALL -> true

                    VehicleStatusTab.PARKED -> vehicle.vehicleStatus is VehicleStatus.Parked

                    VehicleStatusTab.OFFLINE -> vehicle.vehicleStatus is VehicleStatus.Offline

                    VehicleStatusTab.UNPLUGGED -> vehicle.vehicleStatus is VehicleStatus.Unplugged

                    VehicleStatusTab.IDLING -> vehicle.vehicleStatus is VehicleStatus.Idling

                    VehicleStatusTab.SYNCING -> vehicle.vehicleStatus is VehicleStatus.Syncing

                    VehicleStatusTab.EN_ROUTE -> vehicle.vehicleStatus is VehicleStatus.Enroute
                }
            }
            // An empty tab shows a single placeholder item instead of an empty list
            if (filtered.isEmpty()) {
                listOf(ListEmptyMessagedPlaceholder(vehicleStatusTab.noInfoMessage))
            } else {
                filtered
            }
        }
            .flowOn(ioContext)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf(ListEmptyMessagedPlaceholder(vehicleStatusTab.noInfoMessage))
        )
}

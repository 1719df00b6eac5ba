package io.moj.mobile.android.fleet.feature.shared.driver.assign.view

import alerts.items.LoadingItemModel
import kotlinx.coroutines.withContext
import app.state.LoadState

/**
 * Idle shows a single loading placeholder row. Failure empties the list instead of keeping earlier
 * items.
 */
fun AssignVehicleFragmentVM.loadVehicles() {
    launchScoped {
        when (val vehicleResult = withContext(mainContext) {
            driverDetailsInteractor.getScanHistory()
        }) {
            is LoadState.Idle -> mutableVehicles.value = listOf(LoadingItemModel)
            is LoadState.Success -> mutableVehicles.value = vehicleResult.value
            is LoadState.Failure -> mutableVehicles.value = emptyList()
        }
    }
}

/*
 * Reads the current vehicle details and fleet state and, only when the vehicle is set and the
 * fleet outcome is a Success, emits a navigation event with the vehicle name, fleet name, two
 * vehicle ids and fleet id; otherwise it logs and returns.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import app.outcome.Outcome
import app.util3.simpleClassName

internal suspend fun CoroutineScope.vehicleDetailsDetailsClick(viewModel: VehicleDetailsVM) {
    val vehicle = viewModel.vehicleDetails.value
    if (vehicle == null) {
        AppLogger.DEFAULT.error(simpleClassName(), "empty vehicle fleet id", null)
        return
    }
    // Non-Success outcomes log a warning rather than an error, and no event is emitted.
    when (val currentFleetOutcome = viewModel.fleetStateService.state.value) {
        is Outcome.Success<*> -> {
            val fleet = currentFleetOutcome.result as Fleet
            viewModel.mutableEvents.emit(
                VehicleDetailsVM.VehicleDetailsEvent.NavigateToTheVehicleDetails(
                    vehicle.vehicleName,
                    fleet.name,
                    vehicle.id,
                    fleet.id,
                    vehicle.vehicleId
                )
            )
        }

        else -> AppLogger.DEFAULT.warn(simpleClassName(), "Fleet isn't loaded yet", null)
    }
}

/*
 * Merges the vehicle status stream with the driver state stream into one list of vehicle
 * summaries, pairing each vehicle with its assigned driver when that driver is found. The combined
 * flow runs on the background context and is shared eagerly in the inherited scope, replaying the
 * latest value to new collectors.
 */
package io.moj.mobile.android.fleet.feature.admin.service

import io.moj.mobile.android.fleet.data.service.update.UpdateDataService
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import app.outcome.ViewState
import app.outcome.getSuccessOrNull
import summary.CompoundFleetedVehicle
import coroutines.CoroutineContextProvider

class AdminFleetedVehiclesStateService(
    private val vehiclesStateService: AdminVehiclesUpdateService,
    driversStateService: AdminDriversUpdateService,
    coroutineContextProviderInterface: CoroutineContextProvider,
) :
    UpdateDataService(
        coroutineContextProviderInterface = coroutineContextProviderInterface,
    ) {
    val vehicles: SharedFlow<ViewState<List<CompoundFleetedVehicle>>> =
        vehiclesStateService.status.onEach {
            println(it)
        }.combine(
            driversStateService.state.onEach {
                println(it)
            },
        ) { vehiclesState, driversState ->
            if (vehiclesState is ViewState.Empty || driversState is ViewState.Empty) {
                // If either side is Empty, the result is Empty and no pairing is done.
                return@combine ViewState.Empty
            }
            vehiclesState.getSuccessOrNull()?.map { vehicle ->
                val assignedDriverId = vehicle.takeIf { it.isDriverAssigned }?.driverId
                // The first driver in the drivers success list with a matching driverId is used.
                // If the drivers state is not a success, this yields null and the vehicle becomes
                // WithoutDriver.
                val driver = assignedDriverId?.let { id ->
                    driversState.getSuccessOrNull()?.firstOrNull { it.driverId == id }
                }
                when {
                    driver != null -> CompoundFleetedVehicle.AssignedVehicleSummary(vehicle = vehicle, driver = driver)
                    else -> CompoundFleetedVehicle.WithoutDriver(vehicle = vehicle)
                }
            }.let {
                // Both a vehicles state that is not a success and an empty list produce Idle, not
                // an empty success.
                if (it.isNullOrEmpty()) {
                    ViewState.Idle
                } else {
                    ViewState.SuccessState(it)
                }
            }
        }.flowOn(coroutineContextProviderInterface.backgroundContext()).shareIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            replay = 1,
        )

    override suspend fun performUpdate() {
        // Only vehicle updates are started here; driver state comes from its own service.
        vehiclesStateService.startUpdates()
    }

    override suspend fun runUpdate() {
    }
}

/*
 * Joins the drivers state with the vehicles status into a list of driver items. Each item also
 * carries its current vehicle's id, image and name when a matching vehicle is found. The joined
 * flow is shared eagerly in the base class scope and replays its last list. Refreshing this
 * service restarts only the drivers updates.
 */
package io.moj.mobile.android.fleet.feature.admin.service

import coroutines.CoroutineContextProvider
import app.fleet.drivers.AdminDriverVO as FleetedDriverItem
import app.outcome.ViewState
import app.outcome.getSuccessOrNull
import io.moj.mobile.android.fleet.data.service.update.UpdateDataService
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn

internal class AdminFleetedDriversStateService(
    internal val vehiclesStateService: AdminVehiclesUpdateService,
    internal val driversStateService: AdminDriversUpdateService,
    coroutineContextProviderInterface: CoroutineContextProvider
) : UpdateDataService(coroutineContextProviderInterface) {

    /**
     * combine emits only after both sources have emitted once, then on every change of either. An
     * Idle drivers state gives an empty list and SuccessState gives the mapped items. Loading,
     * Empty, ErrorState and any other state give null.
     */
    val driversState: SharedFlow<List<FleetedDriverItem>?> =
        vehiclesStateService.status
            .combine(driversStateService.state) { vehicles, drivers ->
                when (drivers) {
                    is ViewState.Idle -> emptyList()
                    is ViewState.SuccessState -> drivers.getSuccessOrNull()?.map { driver ->
                        FleetedDriverItem(
                            driverId = driver.driverId,
                            driverName = driver.fullName(),
                            driverProfileURL = driver.profileImageUrl,
                            vehicleAssigned = driver.hasFleetVehicle()
                        ).apply {
                            // The result of this map is discarded; it only writes fields. Every
                            // vehicle whose id equals currentFleetVehicle writes its values, so if
                            // several match, the last one wins. If the vehicles status is not a
                            // success, these fields are left untouched.
                            if (driver.hasFleetVehicle()) {
                                // Copy the details of the driver's current vehicle onto the item
                                vehicles.getSuccessOrNull()?.map { vehicle ->
                                    vehicle.takeIf { it.id == driver.currentFleetVehicle }?.let {
                                        fleetedVehicleId = it.id
                                        vehicleImageUrl = it.vehicleImageUrl
                                        vehicleName = it.vehicleDisplayName
                                    }
                                }
                            }
                        }
                    }
                    else -> null
                }

            }
            .flowOn(coroutineContextProviderInterface.dispatcher())
            .shareIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                replay = 1
            )

    /**
     * State is derived from the two combined services; a refresh reloads the drivers.
     */
    override suspend fun performUpdate() {
        // The vehicles service is not restarted here, so vehicle details change only when its own
        // status emits.
        driversStateService.startUpdates()
    }

    override suspend fun runUpdate() {
        // not needed in this case
    }
}

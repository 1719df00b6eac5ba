/*
 * Turns each view state into the vehicles that have a location, or null when the state holds no
 * success value, logging the count first. Every non-null result refreshes the view model's id
 * lookup before it is emitted.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.outcome.ViewState
import app.outcome.getSuccessOrNull
import app.util3.simpleClassName
import logging.AppLogger
import summary.CompoundFleetedVehicle

class VehicleListFlow(
    private val upstream: Flow<ViewState<List<CompoundFleetedVehicle>>>,
    private val vm: AdminDashboardVM,
) : Flow<List<CompoundFleetedVehicle>?> {
    override suspend fun collect(collector: FlowCollector<List<CompoundFleetedVehicle>?>) {
        upstream.collect { viewState ->
            val markerVehicles = viewState.getSuccessOrNull()
            AppLogger.logFine(
                vm.simpleClassName(),
                "markerVehicles: ${markerVehicles?.size}",
                null
            )
            // A success whose vehicles all lack a location gives an empty list, not null.
            val filtered =
                markerVehicles?.filter {  it.fleetedVehicle().vehicle.location != null  }
            // On null the old lookup stays, and with duplicate ids the later vehicle wins.
            if (filtered != null) {
                // Keeps a lookup of the located vehicles by id on the view model
                vm.vehiclesById = filtered.associateBy { it.fleetedVehicle().vehicleId }
            }
            collector.emit(filtered)
        }
    }
}

/*
 * Builds the map's marker list from filter groups paired with their vehicles. For each upstream
 * emission it reads the view model's selected vehicle once. It then converts every group's
 * vehicles into markers according to that group's selection kind and flattens the groups into one
 * list in group order. A null upstream value emits null. Collection suspends until the
 * selected-vehicle flow yields its first value, because first() waits for that value.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.selection.VehicleSelection
import app.filter.FilterGroup
import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker
import io.moj.mobile.android.fleet.library.mapManager.vehicle.mapper.toImageMarker
import io.moj.mobile.android.fleet.library.mapManager.vehicle.mapper.toVehicleMarker
import kotlinx.coroutines.flow.first
import summary.CompoundFleetedVehicle

class VehicleMarkerListFlow(
    private val upstream: Flow<List<Pair<FilterGroup, List<CompoundFleetedVehicle>?>>?>,
    private val vm: AdminDashboardVM,
) : Flow<List<VehicleMarker>?> {
    override suspend fun collect(collector: FlowCollector<List<VehicleMarker>?>) {
        upstream.collect { filteredVehicleGroup ->
            val result =
                filteredVehicleGroup?.let { groupList ->
                    val selectedVehicle = vm.selectedVehicle.first()
                    groupList
                        .map { (group, vehicles) ->
                            val selection = group.selection
                            // A vehicle gets the selected flag only if it equals the vehicle read
                            // above.
                            vehicles
                                ?.mapNotNull { vehicle ->
                                    val isSelected = vehicle == selectedVehicle
                                    // Driver selections become vehicle markers and Vehicle
                                    // selections become image markers; any other selection drops
                                    // the vehicle, and a null vehicle list adds nothing.
                                    when (selection) {
                                        is VehicleSelection.Driver ->
                                            vehicle.toVehicleMarker(isSelected)

                                        is VehicleSelection.Vehicle ->
                                            vehicle
                                                .fleetedVehicle()
                                                .toImageMarker(isSelected, false)

                                        else -> null
                                    }
                                } ?: emptyList()
                        }
                        .flatten()
                }
            collector.emit(result)
        }
    }
}

/*
 * Splits one vehicle list into a list of filter groups, each paired with the vehicles whose marker
 * status suits that group's clip filter. The result keeps the order of the filter groups. A null
 * vehicle list gives null rather than an empty list, so "no vehicles loaded" stays distinct from
 * "no filter groups".
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import calverel.filter.ClipFilter
import app.filter.FilterGroup
import app.fleet.marker.VehicleMarkerStatus
import markerfilter.filterByVehicleMarkerStatus
import summary.CompoundFleetedVehicle

internal class FilteredVehiclesCombiner {

    // Pairs every filter group with the vehicles whose marker status matches its filter.
    fun combine(
        vehicles: List<CompoundFleetedVehicle>?,
        filterDataList: List<FilterGroup>,
    ): List<Pair<FilterGroup, List<CompoundFleetedVehicle>>>? {
        return if (vehicles != null) {
            filterDataList.map {
                // The when is an expression with no else branch, so the compiler requires these
                // four branches to cover every type that filter can have.
                it to when (it.filter) {
                    is ClipFilter.EnRouteFilter -> {
                        // En route takes two statuses, so a vehicle that is either moving or
                        // idling counts here.
                        vehicles.filterByVehicleMarkerStatus(
                            VehicleMarkerStatus.Moving::class,
                            VehicleMarkerStatus.Idling::class,
                        )
                    }
                    is ClipFilter.Parked -> {
                        vehicles.filterByVehicleMarkerStatus(
                            VehicleMarkerStatus.Parked::class,
                        )
                    }
                    is ClipFilter.Offline -> {
                        // The Offline clip filter selects vehicles whose marker status is Stopped.
                        vehicles.filterByVehicleMarkerStatus(
                            VehicleMarkerStatus.Stopped::class,
                        )
                    }
                    is ClipFilter.Unplugged -> {
                        // The Unplugged clip filter selects vehicles whose marker status is
                        // Offline.
                        vehicles.filterByVehicleMarkerStatus(
                            VehicleMarkerStatus.Offline::class,
                        )
                    }
                }
            }
        } else {
            // An empty filterDataList with non-null vehicles still gives an empty list, not null.
            null
        }
    }

}

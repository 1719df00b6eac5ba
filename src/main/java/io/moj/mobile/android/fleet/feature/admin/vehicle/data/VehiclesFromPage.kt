/*
 * Starts one concurrent mapping job per vehicle on a fetched page, and skips vehicles that belong
 * to no fleet.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import io.moj.java.sdk.model.response.ListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import fleet.mapper.FleetedVehicleMapper
import fleet.model2.ApiVehicleResponse as AssignedFleetVehicle
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle

/**
 * Jobs run in the receiver scope and the caller awaits them. For example, four vehicles where one
 * has empty fleetIds yield three jobs.
 */
internal fun CoroutineScope.launchVehiclesFromPage(
    response: ListResponse<AssignedFleetVehicle>,
    vehicleMapper: FleetedVehicleMapper,
): List<Deferred<FleetedVehicle>> = response
    .data
    .filter { it.fleetIds.isNotEmpty() }
    .map { vehicleResponse ->
        async {
            vehicleMapper.mapTo(vehicleResponse)
        }
    }

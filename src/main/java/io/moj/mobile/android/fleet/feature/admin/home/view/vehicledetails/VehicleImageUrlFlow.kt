/*
 * On each collect, this runs the upstream flow and routes every summary through a new
 * VehicleImageUrlCollector, yielding image URLs or nulls.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import summary.CompoundFleetedVehicle

class VehicleImageUrlFlow(
    val upstream: Flow<CompoundFleetedVehicle?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(VehicleImageUrlCollector(collector))
    }
}

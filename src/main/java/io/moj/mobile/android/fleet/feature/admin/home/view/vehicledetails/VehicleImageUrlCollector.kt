/*
 * Emits each upstream summary's vehicle image URL, or null when the summary or its vehicle is
 * null.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import kotlinx.coroutines.flow.FlowCollector
import summary.CompoundFleetedVehicle

class VehicleImageUrlCollector<T>(
    val downstream: FlowCollector<String?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as CompoundFleetedVehicle?)?.vehicle()?.vehicleImageUrl)
    }
}

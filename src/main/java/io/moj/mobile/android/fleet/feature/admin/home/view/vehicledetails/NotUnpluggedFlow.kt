/*
 * Emits a visibility flag for each compound vehicle from the source: false only when the vehicle's
 * status is Unplugged, and true otherwise.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import summary.CompoundFleetedVehicle

@Suppress("UNCHECKED_CAST")
internal class NotUnpluggedFlow internal constructor(
    private val source: Flow<CompoundFleetedVehicle?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(
        object : FlowCollector<CompoundFleetedVehicle?> {
            override suspend fun emit(value: CompoundFleetedVehicle?) {
                // A null value, vehicle or status makes the safe-call chain null. Null is not
                // Unplugged, so all of these cases emit true.
                val notUnplugged = value
                    ?.vehicle
                    ?.vehicleStatus !is VehicleStatus.Unplugged
    
                collector.emit(notUnplugged)
            }
        }
    )
}

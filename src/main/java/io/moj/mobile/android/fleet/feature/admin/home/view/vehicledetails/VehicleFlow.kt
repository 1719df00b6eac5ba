/*
 * Takes the inner FleetedVehicle out of each compound vehicle from the source, or emits null when
 * the compound value is null. Its output type matches the source type LabelFlow takes.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import summary.CompoundFleetedVehicle

internal class VehicleFlow internal constructor(
    private val source: Flow<CompoundFleetedVehicle?>
) : Flow<FleetedVehicle?> {
    override suspend fun collect(collector: FlowCollector<FleetedVehicle?>) = source.collect(
        object : FlowCollector<CompoundFleetedVehicle?> {
            override suspend fun emit(value: CompoundFleetedVehicle?) {
                val vehicle = value?.vehicle
                collector.emit(vehicle)
            }
        }
    )
}

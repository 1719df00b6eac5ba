/*
 * Maps each compound vehicle from the source to a resolved color int for the tire indicator,
 * emitting one color per upstream value.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import io.moj.mobile.android.fleet.base.data.tire.ScanSeverity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import summary.CompoundFleetedVehicle

@Suppress("UNCHECKED_CAST")
internal class TireColorFlow internal constructor(
    private val source: Flow<CompoundFleetedVehicle?>,
    private val vm: VehicleDetailsVM
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = source.collect(
        object : FlowCollector<CompoundFleetedVehicle?> {
            override suspend fun emit(value: CompoundFleetedVehicle?) {

                // When the value or its vehicle is null, or the run block gives null,
                // ScanSeverity.UNKNOWN's tint is used instead, so a color id is always chosen.
                val scanSeverity = value?.vehicle?.run {
                    getTireAnalysisStatusColor()
                } ?: ScanSeverity.UNKNOWN.getTintColor()

                // The chosen value is a resource id, and it is turned into an actual color int
                // through the view model's context.
                val actualColor = vm.context
                    .getColor(scanSeverity)
                collector.emit(actualColor)
            }
        }
    )
}

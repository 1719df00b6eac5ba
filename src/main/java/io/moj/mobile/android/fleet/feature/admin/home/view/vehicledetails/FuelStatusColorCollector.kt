/*
 * Emits one color int per upstream summary, resolved from its fuel status through
 * SpeedUnitFormatter.colorRes and the view model's context.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import io.moj.java.sdk.model.enums.RiskSeverity
import kotlinx.coroutines.flow.FlowCollector
import app.units.SpeedUnitFormatter
import summary.CompoundFleetedVehicle

class FuelStatusColorCollector<T>(
    val downstream: FlowCollector<Int>,
    val viewModel: VehicleDetailsVM,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null summary, vehicle or fuel status counts as RiskSeverity.UNKNOWN, so a color is
        // still emitted.
        val summary = value as CompoundFleetedVehicle?
        val color = viewModel.context.getColor(
            SpeedUnitFormatter.colorRes(summary?.vehicle()?.fuelStatus ?: RiskSeverity.UNKNOWN),
        )
        downstream.emit(color)
    }
}

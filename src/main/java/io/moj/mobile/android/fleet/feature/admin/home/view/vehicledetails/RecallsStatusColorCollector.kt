/*
 * Turns each emitted vehicle into a recalls-status color int, resolved through the view model's
 * context, and forwards it downstream.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import summary.CompoundFleetedVehicle
import io.moj.java.sdk.model.enums.RiskSeverity
import kotlinx.coroutines.flow.FlowCollector
import app.units.SpeedUnitFormatter

internal class RecallsStatusColorCollector(
    private val downstream: FlowCollector<Int>,
    private val viewModel: VehicleDetailsVM
) : FlowCollector<CompoundFleetedVehicle?> {
    override suspend fun emit(value: CompoundFleetedVehicle?) {
        val context = (viewModel.context)
        // A null vehicle or a missing status falls back to RiskSeverity.UNKNOWN.
        val recalls = value?.vehicle?.recallsStatus ?: RiskSeverity.UNKNOWN
        downstream.emit(context.getColor(SpeedUnitFormatter.colorRes(recalls)))
    }
}

/*
 * Maps each upstream vehicle summary to a DriverInfo, or to null unless it is an
 * AssignedVehicleSummary with a driver, and emits that downstream.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import app.calverel.model.DriverInfo
import kotlinx.coroutines.flow.FlowCollector
import summary.CompoundFleetedVehicle

class DriverInfoCollector<T>(
    val downstream: FlowCollector<DriverInfo?>,
    val viewModel: VehicleDetailsVM,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is neither a CompoundFleetedVehicle nor null makes this cast throw.
        val summary = value as CompoundFleetedVehicle?
        val driver = (summary as? CompoundFleetedVehicle.AssignedVehicleSummary)?.driver
        val driverInfo = driver?.let {
            // An empty full name is replaced by the view model's placeholder.
            DriverInfo(
                id = it.driverId,
                name = it.fullName().takeIf { name -> name.isNotEmpty() } ?: viewModel.placeholder,
                imageUrl = it.profileImageUrl,
            )
        }

        downstream.emit(driverInfo)
    }
}

/*
 * Holds one fleeted vehicle's fields as a data class implementing BaseFleetedVehicle, storing
 * pelrarioId as passed in.
 */
package io.moj.mobile.android.fleet.base.data.vehicle

import androidx.annotation.Keep
import io.moj.java.sdk.model.Vehicle
import io.moj.mobile.android.fleet.base.data.tire.ScanSeverity
import vehiclestatus.VehicleStatusDto

/**
 * isVehicleNameExist defaults to true only for a non-null, non-blank vehicle.name; being a var, it
 * can be reassigned later, which changes equals and hashCode.
 */
@Keep
data class DriverFleetedVehicle(
    override val id: String,
    override val fleetIds: List<String>,
    override val driverId: String?,
    override val vehicleId: String,
    override val pelrarioId: String?,
    override val color: String?,
    override val vehicle: Vehicle,
    override val tireAnalysis: ScanSeverity,
    override val vehicleImageUrl: String?,
    override val recallCount: Int?,
    override var isVehicleNameExist: Boolean = !vehicle.name.isNullOrBlank(),
    override val tiresCount: Int,
    override val vehicleStatusDTO: VehicleStatusDto
) : BaseFleetedVehicle()

package io.moj.mobile.android.fleet.base.data.vehicle

import androidx.annotation.Keep
import io.moj.java.sdk.model.Vehicle
import io.moj.mobile.android.fleet.base.data.tire.ScanSeverity
import vehiclestatus.VehicleStatusDto

/**
 * Fleet vehicle whose pelrarioId is read from vehicle.m() on each access, not stored.
 * isVehicleNameExist defaults to true only for a non-blank vehicle.name.
 */
@Keep
data class FleetedVehicle(
    override val id: String,
    override val fleetIds: List<String>,
    override val driverId: String?,
    override val vehicleId: String,
    override val color: String?,
    override val vehicle: Vehicle,
    override val tireAnalysis: ScanSeverity,
    override val vehicleImageUrl: String?,
    override val recallCount: Int?,
    override var isVehicleNameExist: Boolean = !vehicle.name.isNullOrBlank(),
    override val tiresCount: Int,
    override val vehicleStatusDTO: VehicleStatusDto
) : BaseFleetedVehicle() {
    /**
     * Not a constructor property, so it is left out of equals, hashCode, copy and toString.
     */
    override val pelrarioId: String? get() = vehicle.m()

    // The all-zero id marks a vehicle without an assigned driver.
    val isDriverAssigned: Boolean =
        driverId != null && driverId != "00000000-0000-0000-0000-000000000000"
}

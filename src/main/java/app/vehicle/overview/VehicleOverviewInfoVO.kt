/*
 * Bundles the values shown for one vehicle overview, with nested sealed types for driver
 * assignment and the status label.
 */
package app.vehicle.overview

import app.time.RelativeTimeText
import io.moj.mobile.android.fleet.R

data class VehicleOverviewInfoVO(
    val driverInfo: DriverInfo,
    val vehicleImageUrl: String?,
    val vehicleSystemStatuses: List<VehicleSystemStatus>,
    val displayName: String,
    val isVehicleNameExist: Boolean,
    val licensePlate: String,
    val odometerValue: String,
    val vin: String,
    val imei: String,
    val carColor: String,
    val canEditColor: Boolean,
    val statusInfo: StatusLabel,
    val make: String?,
    val model: String?,
    val year: String?,
    val fleetId: String,
    val vehicleId: String,
    val canShareLocation: Boolean,
    val isUnplugged: Boolean
) {
    /**
     * Either a named driver with an optional profile image URL, or the single UnassignedDriver
     * object.
     */
    sealed class DriverInfo {
        data class Assigned(
            val driverName: String,
            val driverProfileImageUrl: String?
        ) : DriverInfo()

        object UnassignedDriver : DriverInfo()
    }

    /**
     * Every label carries a resource id, and subclasses add nullable relative-time text, literal
     * text, or nothing.
     */
    sealed class StatusLabel(val resId: Int) {
        class FormattedLabel(resId: Int, val text: RelativeTimeText?) : StatusLabel(resId)

        class LiteralLabel(resId: Int, val text: String) : StatusLabel(resId)

        /**
         * Uses the R.string.status resource and adds no extra text.
         */
        object DefaultLabel : StatusLabel(R.string.status)
    }

    data class VehicleSystemStatus(
        val icon: Int,
        val iconTint: Int,
        val label: Int,
        val value: String,
        val textColor: Int
    )
}

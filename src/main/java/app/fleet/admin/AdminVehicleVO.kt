/*
 * Holds one row of the admin fleet list as a ListItem. It combines ids, health severity, status,
 * image, name, driver assignment and an optional license plate, and derives its status label
 * resource from the status.
 */
package app.fleet.admin

import alerts.items.ListItem
import androidx.annotation.StringRes
import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus
import io.moj.mobile.android.fleet.core.domain.ImageVO

data class AdminVehicleVO(
    val fleetedVehicleId: String,
    val vehicleId: String,
    val healthStatus: RiskSeverity,
    val vehicleStatus: VehicleStatus,
    val vehicleImage: ImageVO,
    val vehicleName: String,
    val driverInfo: DriverInfo,
    val licensePlate: String? = null
): ListItem {

    /**
     * Computed once at construction from vehicleStatus. This when is an expression with no else
     * branch, so it compiles only while it covers each VehicleStatus subtype; a new subtype needs
     * its own string here.
     */
    @StringRes
    val statusLabelRes: Int = when (vehicleStatus) {
        is VehicleStatus.Offline   -> R.string.offline
        is VehicleStatus.Idling    -> R.string.idling
        is VehicleStatus.Enroute   -> R.string.en_route
        is VehicleStatus.Syncing   -> R.string.syncing
        is VehicleStatus.Parked    -> R.string.parked
        is VehicleStatus.Unplugged -> R.string.unplugged
    }
}

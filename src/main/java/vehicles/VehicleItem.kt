package vehicles

import alerts.items.ListItem
import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus
import io.moj.mobile.android.fleet.core.domain.ImageVO

/** A row of the admin vehicles list: [id] is the fleeted vehicle's id, [vehicleId] the vehicle's. */
data class VehicleItem(
    val id: String,
    val vehicleId: String,
    val title: String,
    val name: String,
    val image: ImageVO?,
    val vehicleStatus: VehicleStatus,
    val statusText: String,
    val riskSeverity: RiskSeverity,
    val driver: VehicleDriver,
) : ListItem

/** The driver shown on a vehicle row. */
sealed class VehicleDriver {
    data class Assigned(val name: String, val image: ImageVO?) : VehicleDriver()

    object Unassigned : VehicleDriver()
}

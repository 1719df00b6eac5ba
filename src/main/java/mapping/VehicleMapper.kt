/*
 * Maps a CompoundFleetedVehicle to a VehicleItem row. It resolves the name and status label
 * through ResourceTextSource and derives the driver part from which kind of summary it receives.
 */
package mapping

import app.resources.ResourceTextSource
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus
import io.moj.mobile.android.fleet.core.domain.ImageVO
import summary.CompoundFleetedVehicle
import vehicles.VehicleDriver
import vehicles.VehicleItem

/** Turns a fleet vehicle and its driver into a row of the admin vehicles list. */
class VehicleMapper(private val resources: ResourceTextSource) {

    fun map(item: CompoundFleetedVehicle): VehicleItem {
        val vehicle = item.vehicle
        // A blank display name such as "  " falls back to the default vehicle name.
        val name = vehicle.vehicleDisplayName.takeIf { it.isNotBlank() } ?: resources.getString(R.string.default_vehicle_name)
        val status = vehicle.vehicleStatus
        // The when has no else branch, so every VehicleStatus subtype must be listed here; a new
        // subtype stops this from compiling until it is mapped.
        val statusLabel = when (status) {
            is VehicleStatus.Offline -> R.string.offline
            is VehicleStatus.Idling -> R.string.idling
            is VehicleStatus.Enroute -> R.string.en_route
            is VehicleStatus.Syncing -> R.string.syncing
            is VehicleStatus.Parked -> R.string.parked
            is VehicleStatus.Unplugged -> R.string.unplugged
        }
        // Only an AssignedVehicleSummary carries a driver, and every other kind maps to
        // Unassigned.
        val driver = if (item is CompoundFleetedVehicle.AssignedVehicleSummary) {
            VehicleDriver.Assigned(item.driver.fullName(), item.driver.profileImageUrl?.let { ImageVO.Url(it) })
        } else {
            VehicleDriver.Unassigned
        }
        // Title and name get the same text, and image is null when the vehicle has no image URL.
        return VehicleItem(
            id = vehicle.id,
            vehicleId = vehicle.vehicleId,
            title = name,
            name = name,
            image = vehicle.vehicleImageUrl?.let { ImageVO.Url(it) },
            vehicleStatus = status,
            statusText = resources.getString(statusLabel),
            riskSeverity = vehicle.healthStatus,
            driver = driver,
        )
    }
}

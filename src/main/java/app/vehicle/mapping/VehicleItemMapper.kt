/*
 * Turns a fleet vehicle summary into the admin vehicle list item, copying ids and statuses and
 * filling blank images or names with placeholders. Driver details come only from assigned
 * summaries; every other summary gets an unassigned marker.
 */
package app.vehicle.mapping

import app.fleet.admin.AdminVehicleVO
import app.fleet.admin.DriverInfo
import summary.CompoundFleetedVehicle
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.core.domain.ImageVO
import app.util.mapping.ForwardMapper
import app.resources.ResourceTextSource

class VehicleItemMapper constructor(
        private val resourceManager: ResourceTextSource
) : ForwardMapper<Any, AdminVehicleVO> {

    /**
     * The input is typed Any but cast here, so anything other than a CompoundFleetedVehicle throws
     * ClassCastException.
     */
    override fun mapTo(input: Any): AdminVehicleVO = with(input as CompoundFleetedVehicle) {
        AdminVehicleVO(
                fleetedVehicleId = vehicle.id,
                vehicleId = vehicle.vehicleId,
                healthStatus = vehicle.healthStatus,
                vehicleStatus = vehicle.vehicleStatus,
                vehicleImage = if (vehicle.vehicleImageUrl.isNullOrBlank()) {
                    // A null, empty or whitespace-only image URL falls back to the small car
                    // placeholder drawable.
                    ImageVO.Resource(R.drawable.placeholder_car_small)
                } else {
                    ImageVO.Url(vehicle.vehicleImageUrl!!)
                },
                vehicleName = vehicle.vehicleDisplayName.takeIf { it.isNotBlank() } ?: resourceManager.getString(R.string.vehicle_label_text),
                driverInfo = if (this is CompoundFleetedVehicle.AssignedVehicleSummary) {
                    // The smart cast exposes driver, and a blank profile image URL falls back to
                    // the avatar drawable.
                    DriverInfo.Assigned(
                            driverId = driver.driverId,
                            driverName = driver.fullName(),
                            driverImage = if (driver.profileImageUrl.isNullOrBlank()) {
                                ImageVO.Resource(R.drawable.avatar)
                            } else {
                                ImageVO.Url(driver.profileImageUrl!!)
                            }
                    )
                } else {
                    DriverInfo.Unassigned
                }
        )
    }
}

/*
 * Carries a fleeted vehicle's id, image, display name and plate into SelectableVehicle; the extra
 * image defaults to null.
 */
package feature.maintenance.vo

import app.selectvehicle.SelectableVehicle
import io.moj.mobile.android.fleet.core.domain.ImageVO

data class MaintenanceSelectVehicleVO(
    val fleetedVehicleId: String,
    override val vehicleImageUrl: ImageVO,
    override val vehicleDisplayName: String,
    override val vehicleLicensePlate: String,
    override val additionalImage: ImageVO? = null,
) : SelectableVehicle(
    fleetedVehicleId,
    vehicleImageUrl,
    vehicleDisplayName,
    vehicleLicensePlate,
    additionalImage
) {

    /**
     * Returns the same ImageVO as vehicleImageUrl.
     */
    val vehicleImage: ImageVO
        get() = vehicleImageUrl

}

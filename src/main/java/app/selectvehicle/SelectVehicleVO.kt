/*
 * Selectable vehicle list item that stores its id, image, display name, plate and optional extra
 * image, and also passes them up to SelectableVehicle.
 */
package app.selectvehicle

import io.moj.mobile.android.fleet.core.domain.ImageVO

data class SelectVehicleVO(
    val fleetedVehicleId: String,
    override val vehicleImageUrl: ImageVO,
    override val vehicleDisplayName: String,
    override val vehicleLicensePlate: String,
    override val additionalImage: ImageVO? = null
): SelectableVehicle(fleetedVehicleId, vehicleImageUrl, vehicleDisplayName, vehicleLicensePlate, additionalImage)

/*
 * Selectable vehicle item that adds user id, tire count, VIN and coordinates to the shared vehicle
 * fields.
 */
package app.selectvehicle

import io.moj.mobile.android.fleet.core.domain.ImageVO

/**
 * The parameters after additionalImage have no defaults, so a caller that omits additionalImage
 * must use named arguments.
 */
data class SelectVehicleWithTire(
    val userId: String,
    val fleetedVehicleId: String,
    override val vehicleImageUrl: ImageVO,
    override val vehicleDisplayName: String,
    override val vehicleLicensePlate: String,
    val tiresCount: Int,
    override val additionalImage: ImageVO? = null,
    val vin: String?,
    val lat: Double?,
    val lng: Double?
): SelectableVehicle(fleetedVehicleId, vehicleImageUrl, vehicleDisplayName, vehicleLicensePlate, additionalImage)

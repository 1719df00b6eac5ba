/*
 * Carries a vehicle edit whose fields all default to null. An odometer edit pairs a Float value
 * with its DistanceUnit.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.domain

import io.moj.java.sdk.model.enums.DistanceUnit

data class EditVehicleData(
    val vehicleName: String? = null,
    val vin: String? = null,
    val editVehicleOdometer: EditVehicleOdometer? = null,
    val licensePlate: String? = null,
    val color: String? = null,
) {
    companion object;

    data class EditVehicleOdometer(
        val value: Float,
        val unit: DistanceUnit
    )
}

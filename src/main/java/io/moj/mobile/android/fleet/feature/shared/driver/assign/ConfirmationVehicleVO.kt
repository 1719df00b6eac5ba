/*
 * Parcelable set of driver and vehicle details that the assignment dialog passes to the
 * confirmation dialog; only vehicleId is required, and fleetId defaults to null.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.assign

import android.os.Parcelable
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmationVehicleVO(
    val driverName: String?,
    val vehicleName: String?,
    val vehicleId: String,
    val vehicleImageURL: String?,
    val vehicleLicensePlate: String?,
    val driverDetailsBootstrapOptions: DriverDetailsBootstrapOptions?,
    val fleetId: String? = null
) : Parcelable

/*
 * Parcelable vehicle snapshot, with @Parcelize generating the Parcel code; only the image URL and
 * address may be null.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleForDetails(
    val id: String,
    val vehicleId: String,
    val vehicleName: String,
    val vehicleImageUrl: String?,
    val formattedAddress: String?,
    val canShareLocation: Boolean
) : Parcelable

/*
 * Parcelable bundle of a vehicle's fleet and vehicle IDs, make, model, year, current color and
 * image URL.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ColorPickVO(
    val fleetId: String,
    val vehicleId: String,
    val make: String,
    val model: String,
    val year: String,
    val color: String?,
    val url: String?
) : Parcelable

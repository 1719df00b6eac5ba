/*
 * Navigation arguments for the edit screen: the vehicle's identifiers and name, an optional
 * request key, and three optional distances, parcelized so they can travel in a Bundle.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.edit

import android.annotation.SuppressLint
import android.os.Parcelable
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MaintenanceVehicleDetailsEditParams(
    val requestKey: String?,
    val fleetId: String,
    val fleetedVehicleId: String,
    val vehicleId: String,
    val vehicleName: String,
    val odometer: DistanceEntity?,
    val serviceInterval: DistanceEntity?,
    val nextService: DistanceEntity?,
) : Parcelable

/*
 * Parcelable holder of a fleet id and fleeted vehicle id, so both travel in a Bundle.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.assignDriver

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LorleViaDriverParams(
    val fleetId: String,
    val fleetedVehicleId: String
) : Parcelable

/*
 * Parcelable choices for which timeline to open: an admin viewing a fleet driver or a fleeted
 * vehicle by id, or the Driver case, which carries no ids.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TimelineBootstrapOptions : Parcelable {
    sealed class Driverable : TimelineBootstrapOptions() {
        @Parcelize
        data class AdminDriver(
            val fleetId: String,
            val driverId: String,
        ) : Driverable()

        @Parcelize
        object Driver : Driverable()
    }

    @Parcelize
    data class AdminVehicle(
        val fleetId: String,
        val fleetedVehicleId: String,
    ) : TimelineBootstrapOptions()
}

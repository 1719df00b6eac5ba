package io.moj.mobile.android.fleet.base.data.vehicle

import android.content.Context
import io.moj.mobile.android.fleet.base.R

sealed class VehicleStatus2 {

    abstract val timestamp: String

    data class Idling(override val timestamp: String) : VehicleStatus2()

    data class Enroute(override val timestamp: String) : VehicleStatus2()

    data class Offline(override val timestamp: String) : VehicleStatus2()

    data class Parked(override val timestamp: String) : VehicleStatus2()

    data class Unplugged(override val timestamp: String) : VehicleStatus2()

    data class Syncing(override val timestamp: String) : VehicleStatus2()

    /**
     * Parked, Unplugged and Offline all map to the park label; Enroute, Idling and Syncing map to
     * the unlock label. The when is exhaustive over the sealed subclasses, so a new subclass must
     * be added here.
     */
    fun getLabel(context: Context): String {
        return when (this) {
            is Parked -> {
                context.getString(R.string.vehicle_status_park)
            }
            is Enroute, is Idling, is Syncing -> {
                context.getString(R.string.vehicle_status_unlock)
            }
            is Unplugged, is Offline -> {
                context.getString(R.string.vehicle_status_park)
            }
        }
    }
}

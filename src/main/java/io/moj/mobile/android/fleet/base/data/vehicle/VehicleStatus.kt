/*
 * Models a vehicle's state as a closed set of six variants, each carrying a timestamp string, and
 * maps each variant to a display label from string resources.
 */
package io.moj.mobile.android.fleet.base.data.vehicle

import android.content.Context
import io.moj.mobile.android.fleet.base.R

sealed class VehicleStatus {

    abstract val timestamp: String

    data class Idling(override val timestamp: String) : VehicleStatus()

    data class Enroute(override val timestamp: String) : VehicleStatus()

    data class Offline(override val timestamp: String) : VehicleStatus()

    data class Parked(override val timestamp: String) : VehicleStatus()

    data class Unplugged(override val timestamp: String) : VehicleStatus()

    data class Syncing(override val timestamp: String) : VehicleStatus()

    /**
     * The when is exhaustive over the sealed subclasses, so adding a variant won't compile until
     * it gets a label here; Parked, Unplugged and Offline share one string, and the other three
     * share another.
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

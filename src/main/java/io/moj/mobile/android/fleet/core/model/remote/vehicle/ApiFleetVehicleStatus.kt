/*
 * Carries a vehicle status reading parsed by Gson: the timestamp stays a raw string, and the
 * status is named in JSON by text.
 */
package io.moj.mobile.android.fleet.core.model.remote.vehicle

import com.google.gson.annotations.SerializedName

data class ApiFleetVehicleStatus(
    @SerializedName("timeStamp") val timestamp: String,
    @SerializedName("value") val value: Status
) {
    /**
     * The numeric value is separate from the JSON text and equals the ordinal plus one, so
     * Unplugged is 1 and Syncing is 6.
     */
    enum class Status(val value: Int) {
        @SerializedName("Unplugged") Unplugged(1),
        @SerializedName("Offline") Offline(2),
        @SerializedName("Parked") Parked(3),
        @SerializedName("Enroute") Enroute(4),
        @SerializedName("Idling") Idling(5),
        @SerializedName("Syncing") Syncing(6);

        companion object
    }
}

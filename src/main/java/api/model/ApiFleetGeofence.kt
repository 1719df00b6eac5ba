/*
 * Gson model linking a fleet id and name to one nested geofence definition.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Each key is read in capitalized or camel-case form, for example FleetId or fleetId.
 */
data class ApiFleetGeofence(
        @SerializedName(value = "Id", alternate = ["id"])
        val id: String?,
        @SerializedName(value = "FleetId", alternate = ["fleetId"])
        val fleetId: String?,
        @SerializedName(value = "Name", alternate = ["name"])
        val name: String?,
        @SerializedName(value = "Geofence", alternate = ["geofence"])
        val geofence: ApiGeofence) {
}

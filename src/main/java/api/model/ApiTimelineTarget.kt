/*
 * Gson-mapped timeline target holding a position, a type, an id, a name and the base it is
 * attributed to.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Keys match in capitalised or lower-case form. Latitude and longitude are Float while altitude is
 * Double. attributedTo has no default, so Kotlin callers must pass it, even as null.
 */
data class ApiTimelineTarget(
        @SerializedName(value = "Latitude", alternate = ["latitude"]) val latitude: Float? = null,
        @SerializedName(value = "Longitude", alternate = ["longitude"]) val longitude: Float? = null,
        @SerializedName(value = "Altitude", alternate = ["altitude"]) val altitude: Double? = null,
        @SerializedName(value = "AttributedTo", alternate = ["attributedTo"]) val attributedTo: ApiTimelineBase?,
        @SerializedName(value = "Type", alternate = ["type"]) val type: String? = null,
        @SerializedName(value = "Id", alternate = ["id"]) val id: String? = null,
        @SerializedName(value = "Name", alternate = ["name"]) val name: String? = null
)

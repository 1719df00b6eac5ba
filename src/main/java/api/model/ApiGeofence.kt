/*
 * Gson model of a geofence: its identity and text fields, a notification setting, the vehicle ids
 * it applies to, and a nested Region describing its shape.
 */
package api.model

import com.google.gson.annotations.SerializedName
import io.moj.java.sdk.model.values.Distance

/**
 * Each key may arrive capitalized or camel-cased, such as VehicleIds or vehicleIds; Gson writes
 * the capitalized value name when serializing.
 */
data class ApiGeofence(
        @SerializedName(value = "Id", alternate = ["id"]) val id: String,
        @SerializedName(value = "Name", alternate = ["name"]) val name : String?,
        @SerializedName(value = "Description", alternate = ["description"]) val description : String?,
        @SerializedName(value = "Region", alternate = ["region"]) val region: Region?,
        @SerializedName(value = "NotificationSetting", alternate = ["notificationSetting"]) val notificationSetting: String?,
        @SerializedName(value = "VehicleIds", alternate = ["vehicleIds"]) val vehicleIds : List<String>
) {
    /**
     * Region carries a type string, a polyline string, and a lat, lng and radius set; all are
     * nullable, so any of them may be missing from a response.
     */
    data class Region(
            @SerializedName(value = "Type", alternate = ["type"]) val type: String?,
            @SerializedName(value = "Polyline", alternate = ["polyline"]) val polyline: String?,
            @SerializedName(value = "Lat", alternate = ["lat"]) val lat: Double?,
            @SerializedName(value = "Lng", alternate = ["lng"]) val lng: Double?,
            @SerializedName(value = "Radius", alternate = ["radius"]) val radius: Distance?)
}

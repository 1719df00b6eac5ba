/*
 * A Gson model that pairs a fleet vehicle id with its Base64 image bytes or an error.
 */
package app.image2

import com.google.gson.annotations.SerializedName
data class FleetVehicleImage(
    @SerializedName("fleetVehicleId")
    val fleetVehicleId: String,
    @SerializedName("imageBytes")
    val imageBase64: String?,
    @SerializedName("error")
    val error: String?
)

package fleetdata

import com.google.gson.annotations.SerializedName
import io.moj.java.sdk.model.Pelrario

/** The fleet's devices, as the fleet API pages them. */
data class MojiosResponse(
    @SerializedName("data") val mojios: List<Pelrario>? = null,
)

/** A public link created for a fleet (AdminFleetApi.createPublicLink). */
data class ShareLocationLink(
    @SerializedName("id") val id: String? = null,
    @SerializedName("url") val url: String? = null,
)

/** Body of AdminFleetApi.updateVehicle: the fleeted vehicle's fields to change. */
data class ApiVehicleUpdateRequest(
    @SerializedName("name") val name: String? = null,
    @SerializedName("licensePlate") val licensePlate: String? = null,
    @SerializedName("color") val color: String? = null,
)

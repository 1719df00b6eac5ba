/*
 * Gson model of one fleet vehicle returned by the API; only id is required, and the JSON key
 * tireCount maps to tiresCount.
 */
package fleet.model2

import app.session.EnvironmentUrls
import com.google.gson.annotations.SerializedName
import io.moj.java.sdk.Environment
import io.moj.java.sdk.model.Vehicle
import io.moj.mobile.android.fleet.core.model.remote.vehicle.ApiFleetVehicleStatus

data class ApiVehicleResponse(
    @SerializedName("id") val id: String,
    @SerializedName("fleetIds") private val _fleetIds: List<String>? = null,
    @SerializedName("driverId") val driverId: String? = null,
    @SerializedName("vehicleId") val vehicleId: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("vehicle") val vehicle: Vehicle? = null,
    @SerializedName("tireAnalysis") val tireAnalysis: TireAnalysisModel? = null,
    @SerializedName("recallCount") val recallCount: Int? = null,
    @SerializedName("fleetVehicleStatus") val fleetVehicleStatus: ApiFleetVehicleStatus? = null,
    @SerializedName("pelrarioId") val pelrarioId: String? = null,
    @SerializedName("tireCount") val tiresCount: Int? = null,
) {

    /**
     * Callers get an empty list rather than null when the JSON omits fleetIds.
     */
    val fleetIds: List<String>
        get() = _fleetIds.orEmpty()

    /**
     * Builds the image URL from the API base, the first fleet id and this record's id; with no
     * fleet ids the fleet part is empty, e.g. base + "/fleets//vehicles/images?vehicleId=42".
     */
    fun getImageUrl(environment: Environment): String =
        EnvironmentUrls.apiUrl(environment) + "/fleets/" + (_fleetIds?.firstOrNull()
            .orEmpty()) + "/vehicles/images?vehicleId=$id"
}

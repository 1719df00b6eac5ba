/*
 * Bundles a service interval with current and next-service odometer and timestamp values,
 * serialized by Gson.
 */
package fleet.maintenance

import com.google.gson.annotations.SerializedName
import io.moj.java.sdk.model.values.Odometer

/**
 * All fields are nullable; with Gson's default settings, null fields are left out of the JSON.
 */
data class ApiFleetMaintenanceServiceIntervalRequest(
    @SerializedName("maintenanceServiceInterval")
    val maintenanceServiceInterval: ApiFleetMaintenanceServiceInterval?,

    @SerializedName("currentOdometer")
    val currentOdometer: Odometer?,

    @SerializedName("nextServiceOdometer")
    val nextServiceOdometer: Odometer?,

    @SerializedName("nextServiceTimestamp")
    val nextServiceTimestamp: String?
)

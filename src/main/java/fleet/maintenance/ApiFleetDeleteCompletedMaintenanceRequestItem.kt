/*
 * Carries the odometer and timestamp of one completed maintenance entry, serialized by Gson under
 * the completedMaintenance field names.
 */
package fleet.maintenance

import com.google.gson.annotations.SerializedName
import io.moj.java.sdk.model.values.Odometer

data class ApiFleetDeleteCompletedMaintenanceRequestItem(
    @SerializedName("completedMaintenanceOdometer")
    val completedMaintenanceOdometer: Odometer,

    @SerializedName("completedMaintenanceTimestamp")
    val completedMaintenanceTimestamp: String
)

package fleet.maintenance

import com.google.gson.annotations.SerializedName
import io.moj.java.sdk.model.values.Distance
import io.moj.java.sdk.model.values.Duration

/**
 * Specifies how often maintenance services should be performed.
 *
 * @property distance Maintenance service distance interval
 * @property duration Maintenance service duration interval
 */
data class ApiFleetMaintenanceServiceInterval(
    @SerializedName("distance")
    val distance: Distance?,

    @SerializedName("duration")
    val duration: Duration?
)

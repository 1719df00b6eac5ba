package fleet.maintenance

import com.google.gson.annotations.SerializedName
import io.moj.java.sdk.model.enums.DistanceUnit
import money.Money

/**
 * The average amount spent on maintenance per distance driven for this Vehicle
 *
 * @property averageCost The monetary amount spent per distance measurement
 * @property distanceUnit The type of distanceUnit for which the average cost is measured per
 */
data class ApiAverageCostPerDistanceResponse(
    @SerializedName("averageCost")
    val averageCost: Money,

    @SerializedName("distanceUnit")
    val distanceUnit: DistanceUnit
)

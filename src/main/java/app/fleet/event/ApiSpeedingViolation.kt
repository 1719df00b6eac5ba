/*
 * Holds one speeding violation as read by Gson: start and end times kept as raw strings,
 * locations, speeds, a score and a polyline. Each key except polyline is accepted in upper- or
 * lower-camel form, and any key absent from the JSON leaves its field null. Equality, hashing and
 * toString are written by hand and cover all ten fields, including the private ones, which nothing
 * else in this class reads.
 */
package app.fleet.event

import com.google.gson.annotations.SerializedName
import io.moj.java.sdk.model.values.Location
import io.moj.java.sdk.model.values.Speed

@Suppress("SpellCheckingInspection")
class ApiSpeedingViolation(
    @SerializedName(
        "StartTimestamp", alternate = ["startTimestamp"],
    ) val startTimestamp: String? = null,

    @SerializedName(
        "EndTimestamp", alternate = ["endTimestamp"],
    ) val endTimestamp: String? = null,

    @SerializedName(
        "StartLocation",
        alternate = ["startLocation"],
    ) val startLocation: Location? = null,

    @SerializedName(
        "EndLocation", alternate = ["endLocation"],
    ) private val endLocation: Location? = null,

    @SerializedName(
        "MaxSpeed", alternate = ["maxSpeed"],
    ) private val maxSpeed: Speed? = null,

    @SerializedName(
        "MinSpeed", alternate = ["minSpeed"],
    ) private val minSpeed: Speed? = null,

    @SerializedName(
        "AverageSpeed", alternate = ["averageSpeed"],
    ) private val averageSpeed: Speed? = null,

    @SerializedName(
        "AverageSpeedDelta", alternate = ["averageSpeedDelta"],
    ) val averageSpeedDelta: Speed? = null,

    @SerializedName(
        "SpeedingScore", alternate = ["speedingScore"],
    ) private val speedingScore: Float? = null,

    @SerializedName("polyline") val polyline: String? = null,
) {

    /**
     * Compares field by field and returns at the first mismatch, so two instances with every field
     * null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiSpeedingViolation) return false

        if (startTimestamp != other.startTimestamp) return false
        if (endTimestamp != other.endTimestamp) return false
        if (startLocation != other.startLocation) return false
        if (endLocation != other.endLocation) return false
        if (maxSpeed != other.maxSpeed) return false
        if (minSpeed != other.minSpeed) return false
        if (averageSpeed != other.averageSpeed) return false
        if (averageSpeedDelta != other.averageSpeedDelta) return false
        if (speedingScore != other.speedingScore) return false
        if (polyline != other.polyline) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold in field order, with null counted as 0. If all fields
        // are null the result is 0, and if only polyline is set the result is just
        // polyline.hashCode(), because every earlier term stays 0.
        var result = startTimestamp?.hashCode() ?: 0
        result = 31 * result + (endTimestamp?.hashCode() ?: 0)
        result = 31 * result + (startLocation?.hashCode() ?: 0)
        result = 31 * result + (endLocation?.hashCode() ?: 0)
        result = 31 * result + (maxSpeed?.hashCode() ?: 0)
        result = 31 * result + (minSpeed?.hashCode() ?: 0)
        result = 31 * result + (averageSpeed?.hashCode() ?: 0)
        result = 31 * result + (averageSpeedDelta?.hashCode() ?: 0)
        result = 31 * result + (speedingScore?.hashCode() ?: 0)
        result = 31 * result + (polyline?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, private ones included, so a logged instance shows the whole payload;
     * null fields print as "null".
     */
    override fun toString(): String {
        return "ApiSpeedingViolation(" +
                "startTimestamp=$startTimestamp, " +
                "endTimestamp=$endTimestamp, " +
                "startLocation=$startLocation, " +
                "endLocation=$endLocation, " +
                "maxSpeed=$maxSpeed, " +
                "minSpeed=$minSpeed, " +
                "averageSpeed=$averageSpeed, " +
                "averageSpeedDelta=$averageSpeedDelta, " +
                "speedingScore=$speedingScore, " +
                "polyline=$polyline)"
    }
}

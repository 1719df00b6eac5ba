package driver

import com.google.gson.annotations.SerializedName

/**
 * Holds one speed reading given in both unit and baseUnit; with no defaults, Kotlin callers must
 * pass all five fields.
 */
data class Speed(
  @SerializedName("timestamp")
  val timestamp: String?,
  @SerializedName("unit")
  val unit: String?,
  @SerializedName("value")
  val value: Double?,
  @SerializedName("baseUnit")
  val baseUnit: String?,
  @SerializedName("baseValue")
  val baseValue: Double?,
)

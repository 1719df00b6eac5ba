package driver

/**
 * Unlike the other models, there are no defaults, so every argument must be passed, even as null.
 */
data class Speed(
  @X8.b_2("timestamp")
  val timestamp: String?,
  @X8.b_2("unit")
  val unit: String?,
  @X8.b_2("value")
  val value: Double?,
  @X8.b_2("baseUnit")
  val baseUnit: String?,
  @X8.b_2("baseValue")
  val baseValue: Double?,
)

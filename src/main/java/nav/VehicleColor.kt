/*
 * Describes a vehicle color by OEM code, name, hex RGB and URL, all optional, with value equality
 * over all four fields.
 */
package nav

class VehicleColor(val oemColor: String? = null, val colorName: String? = null, val rgb: String? = null, val url: String? = null) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is VehicleColor) return false

    if (oemColor != other.oemColor) return false
    if (colorName != other.colorName) return false
    if (rgb != other.rgb) return false
    if (url != other.url) return false

    return true
  }

  override fun hashCode(): Int {
    // Null fields hash as 0 and each step multiplies by 31, matching the field-by-field equality
    // above.
    var result = oemColor?.hashCode() ?: 0
    result = 31 * result + (colorName?.hashCode() ?: 0)
    result = 31 * result + (rgb?.hashCode() ?: 0)
    result = 31 * result + (url?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "VehicleColor(oemColor=$oemColor, color=$colorName, rgb=$rgb, url=$url)"
  }
}

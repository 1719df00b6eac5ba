/*
 * List entry pairing a vehicle color with a selected flag, equal to another entry only when both
 * the color and the checked flag match.
 */
package nav

import alerts.items.ListItem

class ColorItem(val color: VehicleColor, var checked: Boolean) : ListItem {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ColorItem) return false

    if (color != other.color) return false
    if (checked != other.checked) return false

    return true
  }

  override fun hashCode(): Int {
    var result = color.hashCode()
    result = 31 * result + checked.hashCode()
    return result
  }

  override fun toString(): String {
    return "ItemColor(color=$color, isChecked=$checked)"
  }
}

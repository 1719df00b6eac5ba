/*
 * One country list row; isHeaderLetter marks group letter rows instead.
 */
package countrycode

import alerts.items.ListItem

data class ItemCountryCode(
  val countryName: String,
  val countryPhoneCode: String,
  val regionISOCode: String,
  val isHeaderLetter: Boolean=false
) : ListItem

package items

import alerts.items.ListItem

/** The date row of a timeline day: [dateText] is the ISO date, [text] the date as shown. */
data class HeaderItem(val dateText: String, val text: String) : ListItem

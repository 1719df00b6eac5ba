package tripitems

import alerts.items.ListItem

/** A line of text in a trip list. */
data class TextItem(val text: String) : ListItem

package timelineitems

import alerts.items.ListItem

/** The last row of a timeline list. */
object Footer : ListItem

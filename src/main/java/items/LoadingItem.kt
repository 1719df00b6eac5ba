package items

import alerts.items.ListItem

/** The row shown where the timeline is loading more days. */
object LoadingItem : ListItem

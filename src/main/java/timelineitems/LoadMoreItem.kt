package timelineitems

import alerts.items.ListItem

/** A request to load more days below ([isBottom]) or above the timeline. */
data class LoadMoreItem(val isBottom: Boolean) : ListItem

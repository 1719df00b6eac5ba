package items

import alerts.items.ListItem

/** A failed load above ([isBottom] false) or below the loaded days of the timeline. */
data class ErrorItem(val cause: Throwable, val isBottom: Boolean) : ListItem

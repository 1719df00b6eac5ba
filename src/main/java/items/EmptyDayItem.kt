package items

import alerts.items.ListItem

/** The row of a timeline day without trips; [isLastDay] marks the oldest day the timeline reaches. */
data class EmptyDayItem(val isLastDay: Boolean) : ListItem

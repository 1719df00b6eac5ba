package tripitems

import alerts.items.ListItem

/** Empty space in a trip list; [fillParent] makes it as tall as the list. */
data class SpacerItem(val fillParent: Boolean) : ListItem

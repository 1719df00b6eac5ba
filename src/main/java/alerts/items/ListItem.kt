package alerts.items

/** Marker for the items a delegate-based RecyclerView adapter shows. */
interface ListItem

/*
 * Tells DiffUtil how an old and a new list of ListItems differ, so a RecyclerView can update only
 * the rows that changed.
 */
package app.vehicle.list

import alerts.items.ListItem
import androidx.recyclerview.widget.DiffUtil
import vehicles.VehicleItem

class ItemDiffCallback(
    private val oldItems: List<ListItem>,
    private val newItems: List<ListItem>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    /**
     * Two VehicleItems count as having the same contents when their ids match, even if other
     * fields differ. Any other pair falls back to plain equality.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return if (oldItem is VehicleItem && newItem is VehicleItem) {
            oldItem.id == newItem.id
        } else {
            areItemsTheSame(oldItemPosition, newItemPosition)
        }
    }
}

/*
 * Tells DiffUtil how two list snapshots line up, so a RecyclerView can update only the rows that
 * differ. Two ClipItemModel rows count as the same item when they are equal. Any other pair
 * matches only when both positions hold the very same instance.
 */
package app.calverel.clips

import alerts.items.ListItem
import androidx.recyclerview.widget.DiffUtil
import io.moj.mobile.android.fleet.feature.calverel.ui.adapter.model.ClipItemModel

class ClipDiffCallback(
    val oldItems: ArrayList<ListItem>,
    val newItems: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return if (oldItem is ClipItemModel && newItem is ClipItemModel) {
            // This compares through ClipItemModel's equals. When it returns false, DiffUtil does
            // not call areContentsTheSame for the pair.
            oldItem == newItem
        } else {
            oldItem === newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Clips count as unchanged when their id matches; other rows reuse the identity check.
        return if (oldItem is ClipItemModel && newItem is ClipItemModel) {
            oldItem.id == newItem.id
        } else {
            areItemsTheSame(oldItemPosition, newItemPosition)
        }
    }
}

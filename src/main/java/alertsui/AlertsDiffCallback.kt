package alertsui

import alerts.items.ListItem
import androidx.recyclerview.widget.DiffUtil
import app.alerts.AlertVO

/** Diff of two alert lists: alert rows are the same row when their ids match, other rows when equal. */
class AlertsDiffCallback(
    private val oldItems: List<ListItem>,
    private val newItems: List<ListItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return if (old is AlertVO && new is AlertVO) old.id == new.id else old == new
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}

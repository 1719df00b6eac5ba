/*
 * Tells RecyclerView's DiffUtil how two lists of alert pages differ. Pages count as the same item
 * when their fleetId matches, and as unchanged only when the whole objects are equal.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

internal class AdminAlertsDiffCallback(
    private val oldItems: List<AdminAlertsVM.AlertsPageVO>,
    private val newItems: List<AdminAlertsVM.AlertsPageVO>,
) : DiffUtil.Callback() {
    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return oldItem.fleetId == newItem.fleetId
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // This relies on the page's equals. If any field changes on a page with the same fleetId,
        // DiffUtil reports a content change, so that row is rebound rather than removed and
        // reinserted.
        return oldItem == newItem
    }
}

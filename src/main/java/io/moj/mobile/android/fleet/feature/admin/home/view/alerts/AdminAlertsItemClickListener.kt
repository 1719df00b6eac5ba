package io.moj.mobile.android.fleet.feature.admin.home.view.alerts

import app.alerts.AlertItem
import recycler.ItemClickListener

class AdminAlertsItemClickListener(
    private val fragment: AdminAlertsPageFragment
) : ItemClickListener {

    override fun onItemClick(position: Int) {
        // The fragment's viewModel must be an AdminAlertsPageVM, or the cast throws
        // ClassCastException; the position is taken as an AlertItem.
        val alertItem = fragment.alertsListAdapter.getItemTyped<AlertItem>(position)
        (fragment.viewModel as AdminAlertsPageVM).readAlert(alertItem)
    }
}

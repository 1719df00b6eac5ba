/*
 * Provides a swipe-to-right callback for the admin alerts list. It builds a single underlay button
 * that marks the swiped alert as read through the page view model, and it redraws the row when the
 * swipe is recovered.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.alerts

import android.content.Context
import app.alerts.AlertVO as AlertItem
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.view.widget.recycler.SwipeToRightButtonCallback
import underlay.UnderlayButton

/** Swiping an unread alert row open shows a "mark as read" button under it. */
class AdminAlertsItemClickListener(
    private val fragment: AdminAlertsPageFragment,
    private val context: Context
) : SwipeToRightButtonCallback(context) {

    /**
     * Notifying a change makes the adapter rebind the row, which puts the swiped view back in its
     * resting place.
     */
    override fun recoverPosition(position: Int) = fragment.alertsListAdapter.notifyItemChanged(position)

    /**
     * The text size is 14 multiplied by scaledDensity, which turns 14sp into pixels; for example,
     * a scaledDensity of 2.0 gives 28px.
     */
    override fun createButtons(): List<UnderlayButton> = listOf(
        UnderlayButton(context.getString(R.string.alerts_mark_as_read), 14 * context.resources.displayMetrics.scaledDensity,
            context.getColor(R.color.colorAccent), 300f, ::onItemClick)
    )

    fun onItemClick(position: Int) {
        // The position is the one the button reports; the item at that index in the adapter's list
        // is cast to an alert before it is passed on.
        val alertItem = fragment.alertsListAdapter.items[position] as AlertItem
        (fragment.viewModel as AdminAlertsPageVM).readAlert(alertItem)
    }
}

/*
 * Builds the admin alerts list adapter from two delegates: AdminAlertDelegate for alert rows,
 * using the given Picasso and click listener, and a ResourceItemDelegate that shows the
 * all-alerts-loaded message string.
 */
package app.navigation.directions

import android.content.Context
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.R
import ui.delegate.DelegateAdapter
import ui.delegate2.ResourceItemDelegate

class AdminAlertsAdapter(
    context: Context,
    picasso: Picasso,
    onClickListener: AdminAlertDelegate.OnAlertClickListener
) : DelegateAdapter(context) {
    init {
        addDelegate(
            AdminAlertDelegate(context, picasso, onClickListener)
        )
        addDelegate(ResourceItemDelegate(context, messageResId = R.string.cell_all_alerts_loaded))
    }
}

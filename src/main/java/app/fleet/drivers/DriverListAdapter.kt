/*
 * Shows the admin driver list. It registers the driver row delegate, plus a resource delegate that
 * uses the no_driver strings and layout for the empty state.
 */
package app.fleet.drivers

import android.content.Context
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.R
import ui.delegate.DelegateAdapter
import ui.delegate2.ResourceItemDelegate

class DriverListAdapter(
        context: Context,
        picasso: Picasso,
        driverClickListener: DriverItemDelegate.DriverClickListener,
        lorleViaListener: DriverItemDelegate.LorleViaListener,
) : DelegateAdapter(context) {
    init {
        // The caller's Picasso and both listeners pass straight through to DriverItemDelegate.
        addDelegate(DriverItemDelegate(context, picasso, driverClickListener, lorleViaListener))
        addDelegate(ResourceItemDelegate(context, R.string.no_driver, R.string.no_driver_details, R.layout.layout_no_driver))
    }
}

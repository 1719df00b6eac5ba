/*
 * Builds one list adapter from two row delegates: FleetListAdapter, and FleetSelectorAdapter,
 * which draws fleet rows and passes taps to the given listener.
 */
package io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector

import android.content.Context
import app.ui.fleet.FleetListAdapter
import ui.delegate.DelegateAdapter

class FleetSelectorGroupAdapter(context: Context, fleetOnItemClickListener: FleetSelectorAdapter.ItemClickListener) :
    DelegateAdapter(context) {

    init {
        addDelegate(FleetListAdapter(context))
        addDelegate(FleetSelectorAdapter(context, fleetOnItemClickListener))
    }
}

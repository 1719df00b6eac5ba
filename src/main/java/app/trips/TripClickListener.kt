/*
 * Routes a click on part of a trip card to the adapter's TripActionListener, chosen by the action
 * code the listener was built with. ACTION_VIEW calls onTripSelected, while ACTION_ACCIDENT,
 * ACTION_ACCIDENT_ICON and any other code call onAccidentClicked.
 */
package app.trips

import android.view.View
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO

internal class TripClickListener(
    private val adapter: TripTimelineAdapter,
    private val trip: TripDTO,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            ACTION_VIEW -> adapter.onSelectClickListener.onTripSelected(trip)
            ACTION_ACCIDENT -> adapter.onSelectClickListener.onAccidentClicked(trip)
            else -> adapter.onSelectClickListener.onAccidentClicked(trip)
        }
    }

    companion object {
        internal const val ACTION_VIEW = 0
        internal const val ACTION_ACCIDENT = 1
        internal const val ACTION_ACCIDENT_ICON = 2
    }
}

/*
 * Forwards a tap for one trip to the adapter's TripActionListener, choosing the callback by action
 * code. The listener is read from the adapter at click time, not when this object is built.
 */
package app.timeline2

import android.view.View
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO

class TripClickListener(
    private val adapter: TripAdapter,
    private val trip: TripDTO,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val listener = adapter.clickListener
        // ACCIDENT_TIME_CLICK_ACTION and any unknown code also fall through to onAccidentClicked.
        when (action) {
            TRIP_CLICK_ACTION -> listener.onTripClicked(trip)
            ACCIDENT_CLICK_ACTION -> listener.onAccidentClicked(trip)
            else -> listener.onAccidentClicked(trip)
        }
    }

    companion object {
        const val TRIP_CLICK_ACTION = 0
        const val ACCIDENT_CLICK_ACTION = 1
        const val ACCIDENT_TIME_CLICK_ACTION = 2
    }
}

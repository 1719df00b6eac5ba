/*
 * Runs one step for the vehicle trip details fragment, chosen by kind. Kind 1 fades the trip title
 * to transparent after a five-second delay, over the platform's short animation time. It then runs
 * a kind 2 instance, which, like any kind other than 0 and 1, hides the title with GONE.
 */
package app.tripdetails

import android.view.View
import app.util3.DurationConverter
import io.moj.java.sdk.model.enums.DurationUnit
import io.moj.mobile.android.fleet.feature.admin.trip.view.details.vehicle.VehicleTripDetailsFragment

class TripDetailsRunnable(val fragment: VehicleTripDetailsFragment, val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                fragment.selectedFeature?.e()
            }
            1 -> {
                fragment.binding?.tripTitleText?.animate()?.alpha(0f)?.setDuration(
                    fragment.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                )?.setStartDelay(
                    DurationConverter.toMillis(5, DurationUnit.SECONDS)
                )?.withEndAction(TripDetailsRunnable(fragment, 2))
            }
            else -> fragment.binding?.tripTitleText?.visibility = View.GONE
        }
    }
}

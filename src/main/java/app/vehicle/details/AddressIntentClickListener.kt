/*
 * Opens a map search for an address when a view is clicked, taking the address from data according
 * to action.
 */
package app.vehicle.details

import android.content.Intent
import android.net.Uri
import android.view.View
import app.vehicle.overview.TripState
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle.VehicleDetailsOverviewTabFragment

class AddressIntentClickListener(
    private val data: Any,
    private val fragment: VehicleDetailsOverviewTabFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Action 0 needs data to be a TripState.Moving and any other action needs a String; a
        // mismatch throws ClassCastException. For example "12 Main St" yields
        // geo:0,0?q=12%20Main%20St.
        val address = when (action) {
            0 -> (data as TripState.Moving).tripStartLocation
            else -> data as String
        }

        // The text is encoded before it is inserted into the URI.
        fragment.startIntentSafely(
            Intent(
                Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(address)}")
            )
        )
    }
}

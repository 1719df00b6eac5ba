/*
 * Opens a map app at fixed coordinates when a view is clicked, building a geo URI from them.
 */
package app.vehicle.details

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle.VehicleDetailsOverviewTabFragment

class LocationIntentClickListener(
    private val latitude: Float,
    private val longitude: Float,
    private val fragment: VehicleDetailsOverviewTabFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Widening Float to Double keeps the binary error, so 12.3f is written as
        // 12.300000190734863 in the URI.
        val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
        fragment.startIntentSafely(
            Intent(
                Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${latLng.latitude},${latLng.longitude}")
            )
        )
    }
}

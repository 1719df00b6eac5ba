/*
 * Handles three click actions for the vehicle overview tab, selected by the action code given at
 * construction.
 */
package app.vehicle.details

import android.view.View
import com.google.android.gms.maps.GoogleMap
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle.VehicleDetailsOverviewTabFragment
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle.VehicleDetailsOverviewTabVM

class VehicleTabClickListener(
    private val fragment: VehicleDetailsOverviewTabFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any action other than 0 or 1 toggles the map type; a hybrid or terrain map becomes
        // normal, not satellite.
        when (action) {
            0 -> fragment.containerViewModel.assignDriver()
            // Sets the map state directly to AutoZoom with its default zoom.
            1 -> fragment.overviewViewModel.mutableMapState.value =
                VehicleDetailsOverviewTabVM.MapState.AutoZoom()
            // Switches the map type between normal and satellite
            else -> fragment.googleMap
                .apply { mapType = if (mapType == GoogleMap.MAP_TYPE_NORMAL) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL }
        }
    }
}

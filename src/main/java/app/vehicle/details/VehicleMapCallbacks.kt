package app.vehicle.details

import app.map.GoogleMapWrapper
import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle.VehicleDetailsOverviewTabFragment
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle.VehicleDetailsOverviewTabVM

/**
 * Map tab and map click both reset the overview map state to AutoZoom at the wrapper's current
 * zoom.
 */
class VehicleMapCallbacks(
    private val fragment: VehicleDetailsOverviewTabFragment,
    private val dialogState: GoogleMapWrapper
) : GoogleMapWrapper.TabSelectedListener, GoogleMapWrapper.MapClickListener {

    override fun onTabSelected(position: Int) {
        // Only position 1 triggers auto zoom; other tab positions leave the map state unchanged.
        if (position == 1) {
            fragment.overviewViewModel.mutableMapState.value =
                VehicleDetailsOverviewTabVM.MapState.AutoZoom(zoom = dialogState.zoomInfo.zoom)
        }
    }

    /**
     * Goes through setMapState, whereas tab selection writes mutableMapState directly.
     */
    override fun onMapClick(latLng: LatLng) {
        fragment.overviewViewModel.setMapState(
            VehicleDetailsOverviewTabVM.MapState.AutoZoom(zoom = dialogState.zoomInfo.zoom)
        )
    }
}

package app.vehicle.details

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle.VehicleDetailsOverviewTabFragment
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle.VehicleDetailsOverviewTabVM

/**
 * A map gesture and a map click both reset the overview map state to AutoZoom at the wrapper's current
 * zoom.
 */
class VehicleMapCallbacks(
    private val fragment: VehicleDetailsOverviewTabFragment,
    private val dialogState: GoogleMap
) : GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMapClickListener {

    override fun onCameraMoveStarted(position: Int) {
        // Only a user gesture (reason 1) triggers auto zoom; camera moves made by the app leave the state unchanged.
        if (position == 1) {
            fragment.overviewViewModel.mutableMapState.value =
                VehicleDetailsOverviewTabVM.MapState.AutoZoom(zoom = dialogState.cameraPosition.zoom)
        }
    }

    /**
     * Goes through setMapState, whereas tab selection writes mutableMapState directly.
     */
    override fun onMapClick(latLng: LatLng) {
        fragment.overviewViewModel.setMapState(
            VehicleDetailsOverviewTabVM.MapState.AutoZoom(zoom = dialogState.cameraPosition.zoom)
        )
    }
}

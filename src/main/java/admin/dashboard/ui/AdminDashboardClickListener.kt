/*
 * Handles clicks on the admin dashboard map buttons, with one listener instance per button chosen
 * by action. Each branch works through the fragment: its view model for vehicle selection,
 * markers, navigation and analytics, and its map for camera and style.
 */
package admin.dashboard.ui

import android.view.View
import app.camera.CameraMode
import app.navigation.NavAction
import com.google.android.gms.maps.GoogleMap
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.feature.admin.home.view.dashboard.AdminDashboardFragment
import androidx.navigation.ActionOnlyNavDirections
import tracking.trackEvent

/**
 * Click listener for the dashboard map buttons: [action] 0 zooms to fit the vehicles,
 * 1 toggles the map style and any other value opens the filters.
 */
class AdminDashboardClickListener(
    private val fragment: AdminDashboardFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.dashboardVM.selectVehicle(null)
                val bounds = fragment.dashboardVM.mapMarkers.value.orEmpty().map { it.position }
                // When there are no markers, from a null or empty list, the camera falls back to
                // the default fit instead of fitting zero points.
                fragment.setCameraMode(
                    when {
                        bounds.isNotEmpty() -> CameraMode.ZoomToFitItems(bounds, fragment.mapCameraAnimTime)
                        else -> CameraMode.ZoomToFitDefault(fragment.mapCameraAnimTime)
                    }
                )
            }

            1 -> fragment.googleMap.apply {
                // Any map type other than normal switches to normal, so repeated taps alternate
                // between normal and satellite.
                if (mapType == GoogleMap.MAP_TYPE_NORMAL) {
                    mapType = GoogleMap.MAP_TYPE_SATELLITE
                } else {
                    mapType = GoogleMap.MAP_TYPE_NORMAL
                }
            }

            else -> {
                val viewModel = fragment.dashboardVM
                // Navigation is posted through the view model's event LiveData, not called on the
                // fragment.
                viewModel.navigationEvents.setValue(NavAction.To(ActionOnlyNavDirections(R.id.action_dashboard_to_filter)))
                viewModel.analytic.trackEvent(Event.MAP_FILTER_TAPPED)
            }
        }
    }
}

/*
 * Merges the current camera mode with the vehicle marker and polyline flows, and rebuilds any mode
 * that depends on that data each time one of the three sources emits. combine emits only once
 * every source has emitted at least once, so nothing is produced until vehicles has a value.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard.filter.utils

import app.camera.CameraMode
import io.moj.mobile.android.fleet.feature.admin.home.view.dashboard.AdminDashboardVM
import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

fun refreshWithData(
  currentCameraModeFlow: MutableStateFlow<CameraMode>,
  vehicles: SharedFlow<List<VehicleMarker>?>,
  polyline: StateFlow<AdminDashboardVM.PolylineState>
): Flow<CameraMode> =
  combine(currentCameraModeFlow, vehicles, polyline) { cameraMode, points, polylineState ->
    val newFlow =
      when (cameraMode) {
        is CameraMode.ZoomToFitItems -> {
          // Marker positions replace the mode's items. A null or empty marker list falls back to
          // ZoomToFitDefault with the same animation time. For example, two markers give
          // ZoomToFitItems holding two positions.
          points?.map { it.position }?.takeIf { it.isNotEmpty() }?.let {
            CameraMode.ZoomToFitItems(it, cameraMode.animationTime)
          }
            ?: CameraMode.ZoomToFitDefault(cameraMode.animationTime)
        }

        is CameraMode.SelectedVehicleWithPolyline -> {
          // While the polyline is Idle, the incoming mode is passed through unchanged.
          when (polylineState) {
            is AdminDashboardVM.PolylineState.PolyAvailableState ->
              CameraMode.SelectedVehicleWithPolyline(ArrayList(polylineState.points), cameraMode.animationTime)

            is AdminDashboardVM.PolylineState.Idle -> cameraMode
          }
        }

        // These modes do not depend on the markers or the polyline, so they pass through as they
        // are.
        CameraMode.NoneCameraMode,
        is CameraMode.ZoomToFitDefault,
        is CameraMode.CameraModeWithItems,
        is CameraMode.ZoomToFitClusterItems,
        is CameraMode.ZoomToLocation -> cameraMode
      }
    newFlow
  }

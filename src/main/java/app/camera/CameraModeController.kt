/*
 * Turns a CameraMode into a call on one of the two handlers, rewriting some modes first. A default
 * fit becomes an item fit over the data source's last locations, and a one-point vehicle selection
 * becomes a point zoom. For location and plain item modes, the zoom passed on is the mode's own
 * level, or maxZoomLevel if that is null, with negative values turned into null.
 */
package app.camera

import app.map.feature.CameraAnimator
import io.moj.mobile.android.fleet.library.mapManager.MapPositionDataSource

class CameraModeController(
    private val cameraHelper: CameraAnimator,
    private val mapPositionDataSource: MapPositionDataSource,
    type: Int = 0
) : CameraModeHandler<CameraMode>(type) {

    override fun applyCameraMode(
        cameraHelper: CameraAnimator, cameraMode: CameraMode, padding: Int, maxZoomLevel: Float?
    ) {
        // SelectedVehicleWithPolyline is also a CameraModeWithItems, so its branch must stay above
        // the generic one or that branch would catch it.
        when (cameraMode) {
            CameraMode.NoneCameraMode -> Unit
            is CameraMode.ZoomToFitDefault -> {
                // The location list is read at call time, so the default fit follows whatever the
                // data source last reported.
                val items = mapPositionDataSource.getLastLocation()

                CameraModeHandler.ItemsCameraModeHandler.applyCameraMode(
                    cameraHelper, CameraMode.ZoomToFitItems(items, cameraMode.animationTime), padding, maxZoomLevel,
                )
            }

            is CameraMode.ZoomToLocation -> CameraModeHandler.LocationCameraModeHandler.applyCameraMode(
                cameraHelper, cameraMode, padding, (cameraMode.zoomLevel ?: maxZoomLevel)?.takeIf { it >= 0f }
            )

            is CameraMode.SelectedVehicleWithPolyline -> {
                // A single item is shown by zooming to its location instead of fitting bounds
                if (cameraMode.items.size == 1) {
                    // Recurses into the ZoomToLocation branch, so the non-negative check applies
                    // there. For example, a null zoomLevel with a maxZoomLevel of 15 zooms to the
                    // point at 15.
                    applyCameraMode(
                        cameraHelper,
                        CameraMode.ZoomToLocation(
                            cameraMode.items.first(), cameraMode.animationTime, cameraMode.zoomLevel ?: maxZoomLevel
                        ),
                        padding,
                        maxZoomLevel
                    )
                    return
                }
                // Two or more points are fitted with maxZoomLevel as given; the mode's own
                // zoomLevel and the non-negative check are not used here.
                CameraModeHandler.ItemsCameraModeHandler.applyCameraMode(
                    cameraHelper, cameraMode, padding, maxZoomLevel
                )
            }

            is CameraMode.CameraModeWithItems -> CameraModeHandler.ItemsCameraModeHandler.applyCameraMode(
                cameraHelper, cameraMode, padding, (cameraMode.zoomLevel ?: maxZoomLevel)?.takeIf { it >= 0f }
            )
        }
    }

    companion object {
        private const val DEFAULT_ANIMATION_TIME = 0
    }
}

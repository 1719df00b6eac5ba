/*
 * Describes, as a closed set of values, where the map camera should go and how long the move
 * takes. CameraModeController reads these values and turns them into camera commands.
 */
package app.camera

import com.google.android.gms.maps.model.LatLng

sealed class CameraMode(open val animationTime: Int = 0) {
    object NoneCameraMode : CameraMode()
    data class ZoomToLocation(
        val location: LatLng, override val animationTime: Int, val zoomLevel: Float?
    ) : CameraMode(animationTime)

    /**
     * Base for modes that fit a list of points. A null zoomLevel lets the controller fall back to
     * its maxZoomLevel.
     */
    abstract class CameraModeWithItems(
        open val items: List<LatLng>, override val animationTime: Int = 0, open val zoomLevel: Float? = null
    ) : CameraMode(animationTime)

    data class ZoomToFitItems(
        override val items: List<LatLng>, override val animationTime: Int = 0
    ) : CameraModeWithItems(items, animationTime)

    data class ZoomToFitDefault(
        override val animationTime: Int
    ) : CameraMode(animationTime)

    /**
     * The zoom level is fixed at -1, and the controller's non-negative check turns it into null.
     * As a result, cluster fits get no zoom cap.
     */
    data class ZoomToFitClusterItems(
        override val items: List<LatLng>, override val animationTime: Int = 0,
    ) : CameraModeWithItems(items, animationTime, -1f)

    data class SelectedVehicleWithPolyline(
        val itemsWithPolyline: List<LatLng>, override val animationTime: Int, override val zoomLevel: Float? = null
    ) : CameraModeWithItems(itemsWithPolyline, animationTime, zoomLevel)
}

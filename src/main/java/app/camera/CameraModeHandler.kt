/*
 * Stateless handlers each turn one kind of CameraMode into a single CameraAnimator command that is
 * played immediately. The zoom cap arrives already resolved by the caller and is passed through
 * unchanged.
 */
package app.camera

import app.map.feature.CameraAnimator

sealed class CameraModeHandler<T : CameraMode>(val type: Int = 0) {

    object ItemsCameraModeHandler : CameraModeHandler<CameraMode.CameraModeWithItems>() {
        override fun applyCameraMode(
            cameraHelper: CameraAnimator, cameraMode: CameraMode.CameraModeWithItems, padding: Int, maxZoomLevel: Float?
        ) {
            // Only the bounds fit uses padding. Both padding and maxZoomLevel go into the command
            // unchanged.
            cameraHelper.playImmediately(
                CameraAnimator.CameraCommand.ZoomToBounds(
                    cameraMode.items, padding, maxZoomLevel, animDurationMS = cameraMode.animationTime
                )
            )
        }
    }

    object LocationCameraModeHandler : CameraModeHandler<CameraMode.ZoomToLocation>() {
        override fun applyCameraMode(
            cameraHelper: CameraAnimator, cameraMode: CameraMode.ZoomToLocation, padding: Int, maxZoomLevel: Float?
        ) {
            // The point zoom command takes no padding, so the padding argument has no effect for
            // location modes.
            cameraHelper.playImmediately(
                CameraAnimator.CameraCommand.ZoomToPoint(
                    cameraMode.location, maxZoomLevel, animDurationMS = cameraMode.animationTime
                )
            )
        }
    }

    /**
     * The base version does nothing, so a handler that does not override it leaves the camera
     * unmoved.
     */
    open fun applyCameraMode(
        cameraHelper: CameraAnimator, cameraMode: T, padding: Int, maxZoomLevel: Float?
    ) = Unit

    companion object {}
}

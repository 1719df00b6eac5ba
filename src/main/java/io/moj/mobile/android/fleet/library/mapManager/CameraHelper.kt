/*
 * Turns a camera Update into a GoogleMap camera move. A single point is centred at the zoom cap,
 * and several points are fitted inside padded bounds. With a positive duration the move is
 * animated and the cap is enforced once the animation finishes. Otherwise the camera jumps and the
 * cap is enforced at once.
 */
package io.moj.mobile.android.fleet.library.mapManager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/** Moves the map's camera to fit what a screen shows. */
class CameraHelper(private val googleMap: GoogleMap) {

    sealed class Update {
        /** All [points] in view with [padding] px around them, zoomed in no closer than [maxZoom]. */
        class Bounds(val points: List<LatLng>, val padding: Int, val maxZoom: Float, val durationMs: Int) : Update()
    }

    fun move(update: Update) {
        when (update) {
            is Update.Bounds -> {
                // An empty list leaves the camera where it is.
                if (update.points.isEmpty()) return
                // A lone point has no extent to fit, so it is centred at maxZoom instead.
                val camera = if (update.points.size == 1) {
                    CameraUpdateFactory.newLatLngZoom(update.points.first(), update.maxZoom)
                } else {
                    val bounds = LatLngBounds.builder().apply { update.points.forEach { include(it) } }.build()
                    CameraUpdateFactory.newLatLngBounds(bounds, update.padding)
                }
                // A durationMs of 0 or less jumps without animating.
                if (update.durationMs > 0) {
                    googleMap.animateCamera(camera, update.durationMs, object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            // Fitting close points can zoom past maxZoom, so this pulls back to
                            // the cap; a cancelled animation skips this check, because onCancel
                            // does nothing.
                            if (googleMap.cameraPosition.zoom > update.maxZoom) googleMap.moveCamera(CameraUpdateFactory.zoomTo(update.maxZoom))
                        }

                        override fun onCancel() {}
                    })
                } else {
                    googleMap.moveCamera(camera)
                    // Same cap as after an animation, applied straight after the jump.
                    if (googleMap.cameraPosition.zoom > update.maxZoom) googleMap.moveCamera(CameraUpdateFactory.zoomTo(update.maxZoom))
                }
            }
        }
    }
}

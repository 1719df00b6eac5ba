/*
 * Sends map points to a zoom event only when the fleet id differs from the one on the previous
 * call. The last id is kept in a shared reference, so ids A, A, B zoom on the first and third
 * calls only.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import com.google.android.gms.maps.model.LatLng
import app.observe.SingleLiveEvent
import kotlin.jvm.internal.Ref

internal class InitialZoomLatLngListLambda(
    private val lastFleetId: Ref.ObjectRef<String?>,
    private val zoomLatLngs: SingleLiveEvent<List<LatLng>>,
) {

    operator fun invoke(fleetIdAndPoints: Pair<String?, List<LatLng>>) {
        val currentFleetId = fleetIdAndPoints.first
        val zoomToLatLngs = fleetIdAndPoints.second
        // Only zoom when the fleet has changed since the last emission.
        if (lastFleetId.element != currentFleetId) {
            zoomLatLngs.value = zoomToLatLngs
        }
        // This runs even when nothing is zoomed, so each call compares against the call just
        // before it.
        lastFleetId.element = currentFleetId
    }

}

/*
 * Sealed set of map-marker states. Idling and Moving carry the current trip id, Moving also
 * carries a rotation, and Stopped, Parked and Offline implement StatusMarker.
 */
package app.fleet.marker

import io.moj.mobile.android.fleet.R

sealed class VehicleMarkerStatus {

    data class Idling(val currentTripId: String?) : VehicleMarkerStatus()

    data class Moving(
        val rotation: Float,
        val currentTripId: String?,
    ) : VehicleMarkerStatus()

    object Stopped : VehicleMarkerStatus(), StatusMarker

    data class Parked(val color: Int = R.color.status_parked) : VehicleMarkerStatus(), StatusMarker

    object Offline : VehicleMarkerStatus(), StatusMarker

}

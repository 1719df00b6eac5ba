/*
 * Maps a marker to its status label and position, and a null marker gives a pair of two nulls.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker

private object VehicleKeyAndPosition : (VehicleMarker?) -> Pair<String?, LatLng?> {
    override fun invoke(marker: VehicleMarker?) = marker?.getStatusLabel() to marker?.position
}

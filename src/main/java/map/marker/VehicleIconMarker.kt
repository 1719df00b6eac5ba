/*
 * Models a vehicle marker whose fallback icon depends on its status. The caller supplies
 * drawableIcon, which maps a VehicleMarkerStatus to a drawable resource id. This class's own
 * property names (idVehicle, markerStatus, isSelected) are forwarded to the base vehicleId, status
 * and selected fields.
 */
package map.marker

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.fleet.marker.VehicleMarkerStatus
import app.map.feature.LoadableImageState
import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker

/**
 * Simple data class that represents the state of a marker.
 */
data class VehicleIconMarker(
    val idVehicle: String,
    val latLng: LatLng,
    val markerStatus: VehicleMarkerStatus,
    val isSelected: Boolean,
    override val imageUrl: String,
    override var state: LoadableImageState = LoadableImageState.LoadingState,
    val drawableIcon: (VehicleMarkerStatus) -> Int,
) : VehicleMarker(
    vehicleId = idVehicle,
    latLng = latLng,
    status = markerStatus,
    selected = isSelected,
    imageUrl = imageUrl,
    state = state,
) {
    override fun createFallbackIcon(context: Context): Drawable {
        // Looks up the resource id that drawableIcon returns for markerStatus, and the !! throws
        // if that lookup yields null.
        return ResourcesCompat.getDrawable(context.resources, drawableIcon.invoke(markerStatus), null)!!
    }
}

/*
 * Describes one driver on the map as a VehicleMarker, passing position, status, selection, image
 * URL and load state up to the base constructor. Its fallback icon is not a resource: it renders
 * placeholderImageText into a bitmap and wraps that bitmap as a drawable.
 */
package map.marker

import io.moj.mobile.android.fleet.R
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toDrawable
import app.fleet.marker.VehicleMarkerStatus
import app.image.BitmapUtils
import app.map.feature.LoadableImageState
import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker

data class DriverMapMarker(
    override val vehicleId: String,
    val latLng: LatLng,
    override val status: VehicleMarkerStatus,
    override val selected: Boolean,
    override val imageUrl: String,
    override var state: LoadableImageState = LoadableImageState.LoadingState,
    val placeholderImageText: String,
) : VehicleMarker(
    vehicleId = vehicleId,
    latLng = latLng,
    status = status,
    selected = selected,
    imageUrl = imageUrl,
    state = state
) {
    override fun createFallbackIcon(context: Context): Drawable {
        val textBitmap = with(BitmapUtils) {
            // Text size is 12 scaled by screen density, so a density of 2.0 draws the text at 24
            // pixels. The color and the bold font both come from app resources.
            textToBitmap(
                color = ResourcesCompat.getColor(context.resources, R.color.status0, null),
                text = placeholderImageText,
                textSize = context.resources.displayMetrics.density * 12,
                typeface = ResourcesCompat.getFont(context, R.font.bold),
            )
        }
        return textBitmap.toDrawable(context.resources)
    }
}

/*
 * Draws an alert's location on a small lite-mode Google map. The marker picture is kept in Compose
 * state: a vehicle's image is loaded through LoadMapImage, and an event's icon comes from a
 * drawable resource. That state resets whenever the marker changes. The MapView is remembered
 * across recompositions and driven by the host lifecycle events. Each AndroidView update clears
 * the map, redraws the optional circle or polygon, then places the marker at the position with the
 * camera at zoom 15.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.widget

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import fleet.model.FleetScreenState

/** The alert's place on a small map: its marker (the vehicle's picture or the event's icon) and the geofence shape. */
@Composable
fun MapItem(state: FleetScreenState.MarkerState, modifier: Modifier) {
    val context = LocalContext.current
    // Remembered so that every recomposition reuses one MapView; lite mode draws the map as a
    // static image.
    val mapView = remember { MapView(context, GoogleMapOptions().liteMode(true)) }
    // Keyed on the marker, so a new marker starts with no icon and its picture is fetched again.
    var icon by remember(state.marker) { mutableStateOf<Drawable?>(null) }
    // The null checks keep the first icon obtained for this marker. When the vehicle image
    // arrives, the state change recomposes and the map is redrawn with it.
    when (val marker = state.marker) {
        is FleetScreenState.MarkerState.MarkerStyle.Vehicle -> LoadMapImage(marker.icon) { if (icon == null) icon = it }
        is FleetScreenState.MarkerState.MarkerStyle.Event -> if (icon == null) icon = ContextCompat.getDrawable(context, marker.iconRes)
    }
    // The MapView needs the lifecycle calls forwarded by hand; onCreate receives no saved state.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> mapView.onCreate(null)
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
            else -> Unit
        }
    }
    // The update block runs again on recomposition, for example once the icon arrives, and
    // captures the icon current at that time.
    AndroidView(factory = { mapView }, modifier = modifier.fillMaxWidth().height(200.dp)) { view ->
        val markerIcon = icon
        // Clearing first removes the shapes and marker of the previous draw, so redraws do not
        // stack.
        view.getMapAsync { map ->
            map.clear()
            when (val shape = state.shape) {
                is FleetScreenState.MarkerState.MarkerShape.Circle ->
                    map.addCircle(CircleOptions().center(shape.centerLatLng).radius(shape.radius))
                is FleetScreenState.MarkerState.MarkerShape.Polygon ->
                    map.addPolygon(PolygonOptions().addAll(shape.points))
                // With no shape, only the marker is drawn.
                null -> Unit
            }
            // Without a position, no marker is added and the camera is not moved.
            state.position?.let { position ->
                val options = MarkerOptions().position(position)
                // Until an icon exists, the map's default marker is used.
                markerIcon?.let { options.icon(BitmapDescriptorFactory.fromBitmap(it.toBitmap())) }
                map.addMarker(options)
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
            }
        }
    }
}

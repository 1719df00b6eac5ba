package tripmap

import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.view.maps.TripEventMapFeature
import map.marker.VehicleMapMarker

/** What the trip details map draws: the vehicle marker, the route, its speeding stretches and the event markers by type. */
data class TripMapState(
    val currentLocationMarker: VehicleMapMarker?,
    val tripPolyline: List<LatLng>,
    val speedRiskPolylines: List<List<LatLng>>,
    val featuresByType: Map<TripEventMapFeature.Type, List<TripEventMapFeature>>,
)

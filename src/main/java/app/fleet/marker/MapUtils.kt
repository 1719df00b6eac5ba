/*
 * Offers map helpers: computeOffset moves a point a given distance along a compass bearing on a
 * sphere, and setMapStyle applies the raw map_style resource to a GoogleMap.
 */
package app.fleet.marker

import io.moj.mobile.android.fleet.R
import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.GoogleMap
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

internal object MapUtils {

  // moves latlng by distance meters along bearing
  fun computeOffset(from: LatLng, distance: Double, bearing: Double): LatLng {
    // Sphere radius in meters, so distance / R is the arc angle in radians; 111195 m at bearing 0
    // from 0,0 lands near latitude 1.
    val R = 6371009.0
    val distRad = distance / R
    val bearingRad = Math.toRadians(bearing)

    val lat1 = Math.toRadians(from.latitude)
    val lng1 = Math.toRadians(from.longitude)
    val cosDist = cos(distRad)
    val sinDist = sin(distRad)
    val sinLat1 = sin(lat1)
    val sinDistCosLat1 = sinDist * cos(lat1)
    val sinLat2 = cos(bearingRad) * sinDistCosLat1 + cosDist * sinLat1
    val lng2 = lng1 + atan2(sin(bearingRad) * sinDistCosLat1, cosDist - sinLat1 * sinLat2)
    return LatLng(Math.toDegrees(asin(sinLat2)), Math.toDegrees(lng2))
  }

  fun setMapStyle(map: GoogleMap, context: Context) {
    val style = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style)
    map.setMapStyle(style)
  }
}

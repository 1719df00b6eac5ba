package maputil

import android.content.Context
import androidx.annotation.ColorInt
import app.fleet.marker.MarkerBitmapFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions

/** Line options of a trip's route and of its stretches drawn over it (speeding). */
object PolylineFactory {
    private const val WIDTH = 12f

    fun createRoutePolyline(context: Context, points: List<LatLng>, zIndex: Float): PolylineOptions =
        MarkerBitmapFactory.createPolylineOptions(context, points, WIDTH).zIndex(zIndex)

    fun createPolyline(points: List<LatLng>, @ColorInt color: Int, zIndex: Float): PolylineOptions =
        PolylineOptions().addAll(points).color(color).width(WIDTH).zIndex(zIndex + 1f)
}

/*
 * Turns a list of points into a camera update that fits all of them, with 120 pixels of padding
 * around the bounds.
 */
package fleet.model

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

fun List<LatLng>.toCameraUpdate(): CameraUpdate {
    val boundsBuilder = LatLngBounds.Builder()

    for (point in this) {
        boundsBuilder.include(point)
    }

    // LatLngBounds.Builder.build() throws IllegalStateException if no point was included, so an
    // empty list fails here.
    return CameraUpdateFactory.newLatLngBounds(
        boundsBuilder.build(),
        120
    )
}

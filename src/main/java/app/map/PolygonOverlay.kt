/*
 * Pairs a map Polygon with a click callback as a MapOverlay; show and hide do nothing, and only
 * remove acts.
 */
package app.map

import com.google.android.gms.maps.model.Polygon
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

class PolygonOverlay(
    val polygon: Polygon,
    var onPolygonClick: (Polygon) -> Unit
) : MapOverlay {
    override fun onShow() { }
    override fun onHide() { }
    override fun remove() {
        // Removes the polygon from the map through its delegate
        try {
            polygon.remove()
        } catch (e: RemoteException) {
            // Rethrows the checked remote failure as the unchecked RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }
    }
}

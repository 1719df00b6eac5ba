package app.map

import F6.g_2
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

class PolygonOverlay(
    val polygon: g_2,
    var onPolygonClick: (g_2) -> Unit
) : MapOverlay {
    /**
     * Showing and hiding need no work here; only removal touches the map.
     */
    override fun onShow() { }
    override fun onHide() { }
    /**
     * Wraps the checked RemoteException so callers see an unchecked RuntimeRemoteException.
     */
    override fun remove() {
        // Removes the polygon from the map through its delegate
        try {
            polygon.a.l()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}

/*
 * Declares the operations a map marker exposes through an IInterface: position, title, snippet,
 * visibility, anchors, rotation, alpha, z-index, icon and info window control, with identity
 * compared through isSameAs and getHashCode.
 */
package maps.delegates;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends IInterface {
    void remove();

    String getId();

    void setPosition(LatLng latLng);

    LatLng getPosition();

    void setTitle(String str);

    void setSnippet(String str);

    void setDraggable(boolean z);

    void setVisible(boolean z);

    boolean isVisible();

    void setAnchor(float f, float f2);

    void showInfoWindow();

    void hideInfoWindow();

    void setFlat(boolean z);

    boolean isFlat();

    void setRotation(float f);

    void setInfoWindowAnchor(float f, float f2);

    void setAlpha(float f);

    void setZIndex(float f);

    /**
     * The adapter and the icon arrive wrapped in RemoteObject and ObjectHolder types rather than
     * as plain values.
     */
    void setInfoWindowAdapter(wrappers.RemoteObject remoteObject);

    void setIcon(wrappers.ObjectHolder objectHolder);

    boolean isSameAs(MarkerDelegate markerDelegate);

    int getHashCode();
}

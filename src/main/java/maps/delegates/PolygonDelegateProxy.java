/*
 * Client-side proxy that forwards each PolygonDelegate call across an IBinder under the
 * IPolygonDelegate descriptor. Each setter obtains a parcel from DelegateProxy, writes its
 * arguments in order and sends it with a fixed transaction code. getStrokeColor and isSameAs
 * instead use transactForResult, read the reply and then recycle it. The remote side decodes by
 * code and argument order, so changing a code or reordering writes breaks the call.
 */
package maps.delegates;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

public final class PolygonDelegateProxy extends DelegateProxy implements PolygonDelegate {
    public PolygonDelegateProxy(IBinder iBinder) {
        // The descriptor names the remote interface this proxy talks to.
        super(iBinder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
    }

    @Override
    public final void setStrokeWidth(float f) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeFloat(f);
        transact(obtainParcel, 13);
    }

    @Override
    public final void setStrokeColor(int i) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        transact(obtainParcel, 11);
    }

    @Override
    public final void setPoints(List<LatLng> list) {
        Parcel obtainParcel = obtainParcel();
        // writeTypedList writes the list size and then each LatLng through its Parcelable form; a
        // null list goes over as a count of -1.
        obtainParcel.writeTypedList(list);
        transact(obtainParcel, 3);
    }

    @Override
    public final void setGeodesic(boolean z) {
        Parcel obtainParcel = obtainParcel();
        int i;

        i = ParcelUtils.flag;
        // Booleans travel as int 1 for true and 0 for false.
        obtainParcel.writeInt(z ? 1 : 0);
        transact(obtainParcel, 15);
    }

    @Override
    public final void setStrokePattern(List<PatternItem> list) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeTypedList(list);
        transact(obtainParcel, 25);
    }

    @Override
    public final void setClickable(boolean z) {
        Parcel obtainParcel = obtainParcel();
        int i;

        i = ParcelUtils.flag;
        obtainParcel.writeInt(z ? 1 : 0);
        transact(obtainParcel, 17);
    }

    @Override
    public final void setHoles(List list) {
        Parcel obtainParcel = obtainParcel();
        // Holes use writeList rather than writeTypedList, so each element is written with a type
        // tag and may be any value a Parcel supports.
        obtainParcel.writeList(list);
        transact(obtainParcel, 5);
    }

    @Override
    public final void setZIndex(float f) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeFloat(f);
        transact(obtainParcel, 7);
    }

    @Override
    public final void setFillColor(int i) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        transact(obtainParcel, 9);
    }

    @Override
    public final void setVisible(boolean z) {
        Parcel obtainParcel = obtainParcel();
        int i;

        i = ParcelUtils.flag;
        obtainParcel.writeInt(z ? 1 : 0);
        transact(obtainParcel, 21);
    }

    @Override
    public final void setIcon(wrappers.RemoteObject remoteObject) {
        Parcel obtainParcel = obtainParcel();
        // The icon is written through ParcelUtils.writeInterface, the same helper isSameAs uses
        // for the other polygon.
        ParcelUtils.writeInterface(obtainParcel, remoteObject);
        transact(obtainParcel, 27);
    }

    @Override
    public final int getStrokeColor() {
        // Sends an argument-less request with code 20 and reads one int colour from the reply,
        // which is recycled once read.
        Parcel transactForResult = transactForResult(obtainParcel(), 20);
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    @Override
    public final void setJointType(int i) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        transact(obtainParcel, 23);
    }

    @Override
    public final void remove() {
        // Remove sends an argument-less parcel with code 1.
        transact(obtainParcel(), 1);
    }

    @Override
    public final boolean isSameAs(PolygonDelegate polygonDelegate) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeInterface(obtainParcel, polygonDelegate);
        Parcel transactForResult = transactForResult(obtainParcel, 19);
        // Any nonzero reply int counts as true, not just 1.
        boolean z = transactForResult.readInt() != 0;
        transactForResult.recycle();
        return z;
    }
}

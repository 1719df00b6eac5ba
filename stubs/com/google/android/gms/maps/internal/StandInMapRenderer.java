// Stand-in for the map renderer that Google Play services ships (the creator the Maps SDK loads from it, and the map,
// camera, marker and polyline delegates it makes), which neither Robolectric nor this machine has. install() hands the
// Maps SDK (play-services-maps) a creator built over java.lang.reflect.Proxy, so SupportMapFragment.getMapAsync and
// MapView.getMapAsync answer with a GoogleMap whose delegate keeps the camera, markers, polylines and listeners as plain
// state. It draws nothing (no tiles, marker icons, clusters' art or lines); a tap reaches the map's own listeners
// through clickMarker/clickMap, as the renderer hands them a touch.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public final class StandInMapRenderer {
    private interface Calls { Object call(String name, Object[] args) throws Exception; }

    /** A marker the map holds: where it is and whether it shows. */
    public static final class MarkerState {
        public LatLng position;
        public boolean visible = true;
        Object tag, delegate;
    }

    /** One map's state; the latest map made is the one a screen shows last. */
    public static final class MapState {
        public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
        public final List<MarkerState> markers = new ArrayList<>();
        public final List<List<LatLng>> polylines = new ArrayList<>();
        int mapType = 1;
        zzav markerClick;
        zzan mapClick;
        zzp cameraIdle;
        final IGoogleMapDelegate delegate = proxy(IGoogleMapDelegate.class, this::map);

        private Object map(String name, Object[] a) throws Exception {
            switch (name) {
                case "getCameraPosition": return camera;
                case "getMaxZoomLevel": return 21f;
                case "getMinZoomLevel": return 2f;
                case "getMapType": return mapType;
                case "setMapType": mapType = (Integer) a[0]; return null;
                case "setMapStyle": return true;
                case "getProjection": return proxy(IProjectionDelegate.class, this::projection);
                case "getUiSettings": return proxy(IUiSettingsDelegate.class, (n, b) -> null);
                case "moveCamera": case "animateCamera": case "animateCameraWithCallback": case "animateCameraWithDurationAndCallback":
                    @SuppressWarnings("unchecked") UnaryOperator<CameraPosition> update = (UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    camera = update.apply(camera);
                    Object done = a[a.length - 1];
                    post(() -> { if (done instanceof zzd) ((zzd) done).zzb(); if (cameraIdle != null) cameraIdle.zzb(); });
                    return null;
                case "addMarker": return marker((MarkerOptions) a[0]);
                case "addPolyline": {
                    List<LatLng> points = new ArrayList<>(((PolylineOptions) a[0]).getPoints());
                    polylines.add(points);
                    return proxy(com.google.android.gms.internal.maps.zzap.class, (n, b) -> {
                        if (n.equals("zzp")) polylines.remove(points);
                        return n.equals("zzn") ? points : n.equals("zzl") ? "pl" + System.identityHashCode(points) : null;
                    });
                }
                // A geofence's shape (alert details) is kept by nothing here: it only needs its handle.
                case "addCircle": return proxy(com.google.android.gms.internal.maps.zzl.class, (n, b) -> null);
                case "addPolygon": return proxy(com.google.android.gms.internal.maps.zzam.class, (n, b) -> null);
                case "clear": markers.clear(); polylines.clear(); return null;
                case "setOnMarkerClickListener": markerClick = (zzav) a[0]; return null;
                case "setOnMapClickListener": mapClick = (zzan) a[0]; return null;
                case "setOnCameraIdleListener": cameraIdle = (zzp) a[0]; return null;
                case "setOnMapLoadedCallback":
                    zzap loaded = (zzap) a[0];
                    if (loaded != null) post(() -> { loaded.zzb(); if (cameraIdle != null) cameraIdle.zzb(); });
                    return null;
                default: return null;
            }
        }

        private Object projection(String name, Object[] a) {
            switch (name) {
                case "getVisibleRegion":
                    LatLngBounds world = new LatLngBounds(new LatLng(-85, -179.9), new LatLng(85, 179.9));
                    return new VisibleRegion(world.southwest, new LatLng(-85, 179.9), new LatLng(85, -179.9), world.northeast, world);
                case "toScreenLocation": case "toScreenLocationWithAltitude":
                    LatLng l = (LatLng) a[0];
                    return ObjectWrapper.wrap(new Point((int) (l.longitude * 1e4), (int) (-l.latitude * 1e4)));
                case "fromScreenLocation":
                    Point p = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    return new LatLng(-p.y / 1e4, p.x / 1e4);
                default: return null;
            }
        }

        private Object marker(MarkerOptions options) {
            MarkerState m = new MarkerState();
            m.position = options.getPosition();
            m.visible = options.isVisible();
            markers.add(m);
            m.delegate = proxy(com.google.android.gms.internal.maps.zzah.class, (n, b) -> {
                switch (n) {
                    case "zzg": return System.identityHashCode(m);
                    case "zzi": return m.tag;
                    case "zzj": return m.position;
                    case "zzk": return "m" + System.identityHashCode(m);
                    case "zzo": markers.remove(m); return null;
                    case "zzw": m.position = (LatLng) b[0]; return null;
                    case "zzz": m.tag = b[0]; return null;
                    case "zzB": m.visible = (Boolean) b[0]; return null;
                    case "zzE": return b[0] == m.delegate;
                    case "zzI": return m.visible;
                    default: return null;
                }
            });
            return m.delegate;
        }
    }

    private static final List<MapState> maps = new ArrayList<>();

    /** Makes the Maps SDK find this renderer, as a device with Google Play services has one. */
    public static void install() throws Exception {
        creator().set(null, proxy(zzf.class, StandInMapRenderer::creator));
        // The SDK takes these from the creator once per process (MapsInitializer).
        factories(creator("zze", null), creator("zzj", null));
    }

    /** Forgets the renderer, the factories the SDK took from it and its maps (the SDK keeps them for the process). */
    public static void uninstall() throws Exception {
        creator().set(null, null);
        factories(null, null);
        maps.clear();
    }

    private static void factories(Object camera, Object bitmaps) throws Exception {
        Class<?>[] factories = {com.google.android.gms.maps.CameraUpdateFactory.class, com.google.android.gms.maps.model.BitmapDescriptorFactory.class};
        for (int i = 0; i < 2; i++) {
            Field field = factories[i].getDeclaredField("zza");
            field.setAccessible(true);
            field.set(null, i == 0 ? camera : bitmaps);
        }
    }

    /** The map made last, or null. */
    public static MapState latest() { return maps.isEmpty() ? null : maps.get(maps.size() - 1); }

    /** A tap on the shown marker at [position] of the latest map, handed to its marker-click listener. */
    public static boolean clickMarker(LatLng position) throws Exception {
        MapState map = latest();
        for (MarkerState m : new ArrayList<>(map.markers))
            if (m.visible && m.position.equals(position)) return map.markerClick != null && map.markerClick.zzb((com.google.android.gms.internal.maps.zzah) m.delegate);
        throw new IllegalStateException("no marker at " + position);
    }

    /** A tap on the latest map at [position], off any marker. */
    public static void clickMap(LatLng position) throws Exception {
        MapState map = latest();
        if (map.mapClick != null) map.mapClick.zzb(position);
    }

    private static Field creator() throws Exception {
        Field field = zzcc.class.getDeclaredField("zzc");
        field.setAccessible(true);
        return field;
    }

    private static Object creator(String name, Object[] a) {
        switch (name) {
            case "zzd": return 1;
            case "zze": return proxy(ICameraUpdateFactoryDelegate.class, StandInMapRenderer::cameraUpdate);
            case "zzf": return view(null);
            case "zzg": return view((Context) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
            case "zzj": return proxy(com.google.android.gms.internal.maps.zzi.class, (n, b) -> ObjectWrapper.wrap(b.length > 0 ? b[0] : n));
            default: return null;
        }
    }

    /** The delegate of a map fragment (no context yet) or of a map view. */
    private static Object view(Context context) {
        MapState map = new MapState();
        maps.add(map);
        FrameLayout[] shown = { context == null ? null : new FrameLayout(context) };
        Calls calls = (n, b) -> {
            switch (n) {
                case "onCreateView":
                    shown[0] = new FrameLayout(((android.view.LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) b[0])).getContext());
                    return ObjectWrapper.wrap(shown[0]);
                case "getView": return ObjectWrapper.wrap(shown[0]);
                case "getMap": return map.delegate;
                case "isReady": return true;
                case "getMapAsync": post(() -> ((zzat) b[0]).zzb(map.delegate)); return null;
                default: return null;
            }
        };
        return context == null ? proxy(IMapFragmentDelegate.class, calls) : proxy(IMapViewDelegate.class, calls);
    }

    private static Object cameraUpdate(String name, Object[] a) {
        UnaryOperator<CameraPosition> update;
        switch (name) {
            case "newCameraPosition": update = c -> (CameraPosition) a[0]; break;
            case "newLatLng": update = c -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing); break;
            case "newLatLngZoom": update = c -> new CameraPosition((LatLng) a[0], (Float) a[1], c.tilt, c.bearing); break;
            case "newLatLngBounds": case "newLatLngBoundsWithSize":
                LatLngBounds b = (LatLngBounds) a[0];
                // The zoom that fits the bounds in about 1000 px, at most 21.
                double span = Math.max(b.northeast.latitude - b.southwest.latitude, b.northeast.longitude - b.southwest.longitude);
                float zoom = (float) Math.min(21, Math.log(1000 * 360 / (256 * Math.max(span, 1e-7))) / Math.log(2));
                update = c -> new CameraPosition(b.getCenter(), zoom, c.tilt, c.bearing); break;
            case "zoomTo": update = c -> new CameraPosition(c.target, (Float) a[0], c.tilt, c.bearing); break;
            case "zoomIn": update = c -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing); break;
            case "zoomOut": update = c -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing); break;
            case "zoomBy": case "zoomByWithFocus": update = c -> new CameraPosition(c.target, c.zoom + (Float) a[0], c.tilt, c.bearing); break;
            default: update = c -> c;
        }
        return ObjectWrapper.wrap(update);
    }

    private interface Remote { void run() throws Exception; }

    private static void post(Remote task) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try { task.run(); } catch (Exception e) { throw new RuntimeException(e); }
        });
    }

    /** An implementation of [type] whose calls go to [calls]; a call it does not answer returns the type's zero. */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Calls calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            Object[] a = args == null ? new Object[0] : args;
            switch (method.getName()) {
                case "equals": if (method.getParameterCount() == 1 && method.getDeclaringClass() == Object.class) return self == a[0]; break;
                case "hashCode": if (method.getDeclaringClass() == Object.class) return System.identityHashCode(self); break;
                case "toString": if (method.getDeclaringClass() == Object.class) return type.getSimpleName() + " stand-in"; break;
                case "asBinder": return null;
            }
            Object result = calls.call(method.getName(), a);
            if (result != null) return result;
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            return null;
        });
    }
}

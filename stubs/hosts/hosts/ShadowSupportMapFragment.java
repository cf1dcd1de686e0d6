/*
 * Host stand-in (Robolectric shadow): Google Play services' map, absent under Robolectric.
 * getMapAsync hands the callback (posted, as the map service does) a GoogleMap of the real
 * play-services-maps over an in-memory map delegate: it keeps markers, circles, polylines, the
 * camera and the listeners, and draws nothing (the fragment's view is empty). The whole world
 * counts as visible. map() is the last map handed out; tap(marker) is a finger on a marker.
 */
package hosts;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.*;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.model.*;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.Callable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static java.util.stream.Collectors.toList;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {

    /** The obfuscated delegate methods of each shape, by what they do. */
    private static final Map<String, String> MARKER = Map.of("zzi", "position", "zzu", "position", "zzs", "icon",
            "zzn", "remove", "zzg", "hash", "zzC", "equals");
    private static final Map<String, String> CIRCLE = Map.of("zzn", "remove");
    private static final Map<String, String> POLYLINE = Map.of("zzo", "remove");

    private static StandInMap last;

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        // Each call builds a fresh, empty map, where the real fragment hands every callback the
        // same map and its markers.
        StandInMap map = new StandInMap();
        last = map;
        // Only newLatLngZoom builds a camera position here; the real factory's other methods, such
        // as newLatLng or zoomTo, give updates with no position behind them.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> "newLatLngZoom".equals(m.getName())
                ? ObjectWrapper.wrap(new CameraPosition((LatLng) a[0], (Float) a[1], 0, 0)) : none(m)));
        BitmapDescriptorFactory.zza(proxy(zzi.class, (p, m, a) -> ObjectWrapper.wrap(Arrays.asList(m.getName(), a))));
        post(() -> { callback.onMapReady(new GoogleMap(map.delegate)); return null; });
    }

    /** The map last handed to a fragment's callback. */
    public static StandInMap map() {
        return last;
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** Runs the call on the main looper, as the map service calls back. */
    static void post(Callable<?> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                call.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    static Object none(Method m) {
        Class<?> r = m.getReturnType();
        return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
    }

    /** The map's in-memory state, behind the GoogleMap delegate. */
    public static final class StandInMap implements InvocationHandler {

        final IGoogleMapDelegate delegate = proxy(IGoogleMapDelegate.class, this);
        private final List<Shape> shapes = new ArrayList<>();
        private final Map<String, Object> listeners = new HashMap<>();
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0, 0);

        @Override
        public Object invoke(Object proxy, Method m, Object[] a) throws Exception {
            String name = m.getName();
            if (name.startsWith("add") && !name.equals("addTileOverlay")) {
                Shape shape = new Shape(a[0], name.equals("addMarker") ? MARKER : name.equals("addCircle") ? CIRCLE : POLYLINE);
                shape.proxy = proxy(m.getReturnType(), shape);
                shapes.add(shape);
                return shape.proxy;
            } else if (name.equals("clear")) {
                shapes.forEach(s -> s.removed = true);
            } else if (name.equals("getCameraPosition")) {
                return camera;
            } else if (name.startsWith("moveCamera") || name.startsWith("animateCamera")) {
                // The update takes effect at once: animateCamera does not animate, and its
                // callback argument is dropped, so onFinish never runs as it does on the real map.
                camera = (CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                // The map reports the camera at rest once it has moved.
                zzp idle = (zzp) listeners.get("setOnCameraIdleListener");
                if (idle != null) {
                    post(() -> { idle.zzb(); return null; });
                }
            } else if (name.equals("getUiSettings")) {
                return proxy(IUiSettingsDelegate.class, (p, mm, aa) -> none(mm));
            } else if (name.equals("getProjection")) {
                LatLng sw = new LatLng(-85, -180);
                LatLng ne = new LatLng(85, 179.999);
                VisibleRegion world = new VisibleRegion(sw, new LatLng(-85, 179.999), new LatLng(85, -180), ne, new LatLngBounds(sw, ne));
                return proxy(IProjectionDelegate.class, (p, mm, aa) -> mm.getName().equals("getVisibleRegion") ? world : none(mm));
            } else if (name.startsWith("setOn") || name.equals("setInfoWindowAdapter")) {
                listeners.put(name, a[0]);
            } else if (name.equals("setMapStyle")) {
                return true;
            }
            return none(m);
        }

        public List<Marker> markers() {
            return live(MarkerOptions.class).stream().map(s -> new Marker((zzx) s.proxy)).collect(toList());
        }

        /** The options of the circles or polylines on the map. */
        public <T> List<T> shown(Class<T> options) {
            return live(options).stream().map(s -> options.cast(s.options)).collect(toList());
        }

        /** A finger on the marker: the map's marker click listener gets it. */
        public void tap(Marker marker) throws Exception {
            for (Shape s : live(MarkerOptions.class)) {
                // The click listener's boolean is ignored, so returning false neither opens the
                // info window nor centres the camera as the real map does.
                if (marker.equals(new Marker((zzx) s.proxy))) {
                    ((zzat) listeners.get("setOnMarkerClickListener")).zzb((zzx) s.proxy);
                }
            }
        }

        private List<Shape> live(Class<?> options) {
            return shapes.stream().filter(s -> !s.removed && options.isInstance(s.options)).collect(toList());
        }
    }

    /** A marker, circle or polyline on the map: its options and what was set on it since. */
    static final class Shape implements InvocationHandler {
        final Object options;
        final Map<String, String> kind;
        final Map<String, Object> state = new HashMap<>();
        Object proxy;
        boolean removed;

        Shape(Object options, Map<String, String> kind) {
            this.options = options;
            this.kind = kind;
            if (options instanceof MarkerOptions) {
                state.put("position", ((MarkerOptions) options).getPosition());
            }
        }

        @Override
        public Object invoke(Object p, Method m, Object[] a) {
            String what = kind.getOrDefault(m.getName(), "");
            switch (what) {
                case "remove": removed = true; return null;
                case "hash": return System.identityHashCode(proxy);
                case "equals": return a[0] == proxy;
                default:
                    // Setters and getters that are not in the shape's table all share the empty
                    // key. An unmapped property therefore reads back the last unmapped value set,
                    // not its own value as on a real marker, circle or polyline.
                    if (a != null && a.length == 1) {
                        state.put(what, a[0]);
                        return null;
                    }
                    return state.containsKey(what) ? state.get(what) : none(m);
            }
        }
    }
}

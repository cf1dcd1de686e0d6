package ua.renlalix.cb.ui.google_maps.fragments;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import hosts.ShadowSupportMapFragment;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Branches map (jobs-ui 15): the "map" module asks the branches host for the branches around the
 * last known location, shows each active branch as a marker through the cluster manager, a tapped
 * marker shows its balloon, and the balloon's route button draws the line and the circle.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleMapsTest {

    /**
     * Every day gets the same hours, so the balloon's "today" line reads 09:00-18:00 on whatever
     * weekday the test runs.
     */
    private static final String HOURS = "\"work_time_mon\":\"09:00-18:00\",\"work_time_tue\":\"09:00-18:00\",\"work_time_wed\":\"09:00-18:00\","
            + "\"work_time_thu\":\"09:00-18:00\",\"work_time_fri\":\"09:00-18:00\",\"work_time_sat\":\"09:00-18:00\",\"work_time_sun\":\"09:00-18:00\"";
    /**
     * Two branches have is_active "1" and one has "0"; the tests expect only the two active ones
     * as markers.
     */
    private static final String BRANCHES = "["
            + branch("Central", 50.4510, 30.5230, "1") + ","
            + branch("Podil", 50.4650, 30.5150, "1") + ","
            + branch("Closed", 50.4400, 30.5000, "0") + "]";

    /**
     * Builds one branch as a JSON object; the coordinates are joined as Java doubles, so 50.4650
     * is written as 50.465, which is still the same JSON number.
     */
    private static String branch(String title, double lat, double lng, String active) {
        return "{\"title\":\"" + title + "\",\"item_type\":\"branch\",\"is_active\":\"" + active + "\",\"google_coords_lat\":" + lat
                + ",\"google_coords_lng\":" + lng + ",\"city_title\":\"Kyiv\",\"location_type\":\"st.\",\"location_title\":\"Main\","
                + "\"location_details\":\"1\"," + HOURS + "}";
    }

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** The started app and its location service, set by {@link #openTheMapNearTheUser()}. */
    private HomeActivity activity;
    /**
     * Kept so that the second test can switch the providers off on the same service after the map
     * is open.
     */
    private LocationManager locations;

    /**
     * Starts the app with the branches host answering and the location permitted, puts the device
     * at its last known location, opens the "map" module and waits for the map with its branches.
     */
    private GoogleMapsFragment openTheMapNearTheUser() {
        Backend.answer("/branches", BRANCHES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Removes any engine cached by an earlier test before the signed-in app starts.
        SignedInModule.dropEngine();
        activity = SignedInModule.start();
        // The device's last known location (Robolectric keeps one location service per context).
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(50.4501);
        here.setLongitude(30.5234);
        locations = activity.getSystemService(LocationManager.class);
        // The network provider is enabled and given the position before the module opens; the
        // first test checks that this position is the one sent as lat/lon.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Map<String, Object> open = new HashMap<>();
        open.put("name", "map");
        SignedInModule.dartCall("open_module", open);
        GoogleMapsFragment fragment = Ui.await(activity.getSupportFragmentManager(), GoogleMapsFragment.class, 5000);
        assertNotNull(fragment);
        // Allows time for the branches request and for the cluster manager to render the markers.
        Ui.idle(2000);
        return fragment;
    }

    @Test
    public void branchesAroundTheUserBecomeMarkersWithBalloonAndRoute() throws Exception {
        openTheMapNearTheUser();

        List<RecordedRequest> asked = Backend.requests("/branches");
        assertEquals(1, asked.size());
        // The query carries the device position (50.4501, 30.5234), not the position of any
        // branch.
        assertEquals("50.4501", asked.get(0).getRequestUrl().queryParameter("lat"));
        assertEquals("30.5234", asked.get(0).getRequestUrl().queryParameter("lon"));

        // The two active branches, drawn by the code's cluster manager and renderer.
        ShadowSupportMapFragment.StandInMap map = ShadowSupportMapFragment.map();
        List<Marker> markers = map.markers();
        // Three branches were answered; the inactive "Closed" branch gets no marker.
        assertEquals(2, markers.size());
        Marker podil = null;
        for (Marker marker : markers) {
            // An exact double comparison is enough, because the marker holds the value parsed from
            // the same 50.4650 literal.
            if (marker.getPosition().latitude == 50.4650) {
                podil = marker;
            }
        }
        assertNotNull(podil);

        map.tap(podil);
        Ui.idle(500);
        // The balloon is found as the application's latest popup window.
        PopupWindow balloon = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(balloon.isShowing());
        assertEquals("Podil", text(balloon, R.id.objecttype));
        // The address joins city_title, location_type, location_title and location_details:
        // "Kyiv", "st.", "Main", "1" give "Kyiv, st. Main, 1".
        assertEquals("Kyiv, st. Main, 1", text(balloon, R.id.address));
        assertEquals(activity.getString(R.string.working_time_today) + " 09:00-18:00", text(balloon, R.id.worktime));

        // The route button replaces the route to the nearest branch by one to this one.
        balloon.getContentView().findViewById(R.id.navigateButton).performClick();
        Ui.idle(500);
        List<PolylineOptions> lines = map.shown(PolylineOptions.class);
        assertEquals(1, lines.size());
        List<LatLng> points = lines.get(0).getPoints();
        // The route runs from the user's position to the tapped branch, and the circle is centred
        // on the user.
        assertEquals(new LatLng(50.4501, 30.5234), points.get(0));
        assertEquals(new LatLng(50.4650, 30.5150), points.get(points.size() - 1));
        assertEquals(1, map.shown(CircleOptions.class).size());
        assertEquals(new LatLng(50.4501, 30.5234), map.shown(CircleOptions.class).get(0).getCenter());
    }

    @Test
    public void theRouteButtonWithTheLocationSwitchedOffDrawsNothing() throws Exception {
        GoogleMapsFragment fragment = openTheMapNearTheUser();
        ShadowSupportMapFragment.StandInMap map = ShadowSupportMapFragment.map();
        Marker branch = map.markers().get(0);
        // Records the polylines present before the location goes off, so the end of the test can
        // show that none were added.
        int lines = map.shown(PolylineOptions.class).size();

        // The user switches the location off; the next 5-second check forgets the position.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // 5.5 seconds covers one 5-second check with some margin; that check shows the err_gps
        // toast.
        Ui.idle(5500);
        assertEquals(activity.getString(R.string.err_gps), ShadowToast.getTextOfLatestToast());

        map.tap(branch);
        Ui.idle(500);
        PopupWindow balloon = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        balloon.getContentView().findViewById(R.id.navigateButton).performClick();
        Ui.idle(500);

        // The tap neither closes the map nor adds a line.
        assertTrue(fragment.isAdded());
        assertEquals(lines, map.shown(PolylineOptions.class).size());
    }

    /**
     * Reads the text of the view with this id inside the balloon; it throws if the id is missing
     * or is not a TextView.
     */
    private static String text(PopupWindow window, int id) {
        return ((TextView) window.getContentView().findViewById(id)).getText().toString();
    }
}

package ua.renlalix.cb.ui.google_maps.fragments;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.NetworkConfig;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Branches map (jobs-ui 15): the "map" module opens the map screen with its Google map inside.
 * The map itself needs Google Play services, so the branch request after onMapReady is not reached.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleMapsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void mapModuleOpensTheMapScreenWithItsMap() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();

        bridge.selectCompany(company);
        bridge.openModule(NativeModule.MAP, company);

        GoogleMapsFragment map = Ui.await(activity.getSupportFragmentManager(), GoogleMapsFragment.class, 5000);
        assertNotNull(map);
        assertNotNull(Ui.await(map.getChildFragmentManager(), SupportMapFragment.class, 2000));
        // The branches host is a setting, pointed at the test's server like the bank's hosts.
        assertTrue(NetworkConfig.baseUrls.get("map_base_url").startsWith("http://"));
    }
}

/*
 * Robolectric test that signs in through the login screen, with backend answers stubbed once for
 * the whole class. It waits for the module screen and then inspects the requests the backend
 * recorded. It checks that the last push-token upload lists the per-type switches, and that
 * profile authentication was requested.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Registering the push token (jobs 1.4): after sign-in the module screen starts PushTokenManager,
 * which uploads the token through the profile module with the per-type switches.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenManagerTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        // Stubs are set once in @BeforeClass, so the test and any app left from earlier tests in
        // the same JVM get the same answers.
        Backend.answer("/api/auth/login", "{\"state\":true,\"user\":\"Ivan\"}");
        Backend.answer("/api/auth/session", "{\"session_time\":1700000000,\"user\":{\"id\":\"u1\",\"StrClientID\":\"c1\"}}");
        // Profile sign-in path: external-auth data, then a reply that sets the session and
        // CSRF-TOKEN cookies.
        Backend.answer("/api/v2/extauth/cpm", "{\"data\":\"auth-data\"}");
        Backend.answer("/api/profile/auth", new MockResponse()
                .addHeader("Set-Cookie", "P24CPM=session-1; Path=/")
                .addHeader("Set-Cookie", "CSRF-TOKEN=csrf-1; Path=/"));
        // Answers the upload with success, so the manager sees it accepted.
        Backend.answer("/api/profile/push_token/add", "{\"success\":true}");
    }

    @Test
    public void signingInUploadsTheTokenWithTheSwitches() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View login = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000).requireView();
        // Same click-and-type order as the other sign-in tests, ending with tenthButton once both
        // fields are filled.
        login.findViewById(R.id.seventhButton).performClick();
        ((EditText) login.findViewById(R.id.firstEditText)).setText("ivan");
        login.findViewById(R.id.eighthButton).performClick();
        ((EditText) login.findViewById(R.id.secondEditText)).setText("secret");
        login.findViewById(R.id.tenthButton).performClick();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 6000));
        // Long wait after the module screen shows, which leaves time for the profile sign-in and
        // the upload before the recorded requests are read.
        Ui.idle(3000);

        // Apps of earlier tests in this JVM may still upload late, so the last upload is this one's.
        List<RecordedRequest> uploads = Backend.requests("/api/profile/push_token/add");
        assertFalse(uploads.isEmpty());
        // The body is read as UTF-8 text and matched by substring, so the order of the switches
        // and other fields does not matter.
        String body = uploads.get(uploads.size() - 1).getBody().readUtf8();
        // Every type is on by default except the two foreign-trade session types.
        assertTrue(body, body.contains("{\"type\":\"signature\",\"activity\":true}")
                && body.contains("{\"type\":\"invoice\",\"activity\":true}")
                && body.contains("{\"type\":\"ved_session_extended\",\"activity\":false}"));
        // The profile module signed in first.
        assertFalse(Backend.requests("/api/profile/auth").isEmpty());
    }
}

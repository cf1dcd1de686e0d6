/*
 * Starts the home activity with a VIEW intent whose link carries token=t-42, with token login and
 * session both answered by the stub backend. The test checks that the app skips the login screen,
 * reaches the module fragment, posts the token, and stores the user id taken from the session
 * answer.
 */
package ua.renlalix.cb.ui.home;

import android.content.Intent;
import android.net.Uri;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in from a P24 deep link token (jobs-ui 1): the token signs in and the accounts open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTokenLoginTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void aLinkWithATokenSignsInAndOpensTheAccounts() {
        Backend.answer("/api/auth/login/token", "{\"state\":true,\"user\":\"Ivan\"}");
        // The session's user id "u7" is the value that the last assertion reads back from the user
        // session.
        Backend.answer("/api/auth/session", "{\"session_time\":1700000000,\"user\":{\"id\":\"u7\",\"StrClientID\":\"c7\"}}");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/login?token=t-42"));

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, link).setup().get();

        // Allows up to 6 seconds for token sign-in, then the session, then the module screen.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 6000));
        assertNull(Ui.find(activity.getSupportFragmentManager(), AuthLoginFragment.class));
        String body = Backend.requests("/api/auth/login/token").get(0).getBody().readUtf8();
        // The body is also the failure message, so a failed check prints what was sent; the link's
        // token must appear in it as the form field token=t-42.
        assertTrue(body, body.contains("token=t-42"));
        assertEquals("u7", Privat24App.getAppComponent().getUserSession().getUser().getId());
    }
}

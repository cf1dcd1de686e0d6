/*
 * Enables biometric sign-in through the Fingerprint helper and checks two things. The profile
 * server receives one touch-login account. The stored session keeps only an IV and an encrypted
 * secret. A fresh HomeActivity then starts the biometric prompt from the login step. The shadow
 * prompt is touched, and the test checks that the next login request carries the registered login
 * and touch password.
 */
package ua.renlalix.cb.ui.auth.login;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.config.SessionData;
import hosts.ShadowBiometricPrompt;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Fingerprint;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Biometric sign-in (jobs-ui 1, security settings): enabling it from the module registers a touch
 * login with the profile server and keeps its password encrypted under a key store key; a later
 * start signs in with that password, decrypted once a finger is on the prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricLoginTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void enrolledFingerprintSignsInOnALaterStart() throws Exception {
        Fingerprint.enrol();

        // Exactly one account registration is expected from the enrolment.
        List<RecordedRequest> added = Backend.requests("/api/profile/account/add");
        assertEquals(1, added.size());
        JsonObject account = JsonParser.parseString(added.get(0).getBody().readUtf8()).getAsJsonObject();
        // pass1 is the touch password sent to the server, which the later login must reuse.
        String touchPassword = account.get("pass1").getAsString();
        assertEquals("mob", account.get("type").getAsString());
        // The IV and the encrypted password are kept, not the password itself.
        SessionData session = Privat24App.getAppComponent().getSessionData();
        assertNotNull(session.getEncryptedPasswordIv());
        assertNotNull(session.getSecret());
        // The plain touch password must not appear anywhere inside the stored secret.
        assertFalse(session.getSecret().contains(touchPassword));

        // The count is taken first so the new login request can be picked at index logins.
        int logins = Backend.requests("/api/auth/login").size();
        HomeActivity later = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AuthLoginFragment login = Ui.await(later.getSupportFragmentManager(), AuthLoginFragment.class, 5000);
        // On a start after enrolment the login step shows this button, and clicking it opens the
        // biometric prompt.
        assertTrue(login.requireView().findViewById(R.id.clearButton).isShown());
        login.requireView().findViewById(R.id.clearButton).performClick();
        Ui.idle(500);
        assertTrue(ShadowBiometricPrompt.isShowing());
        // Simulates a finger on the sensor, after which the app decrypts the password and sends
        // the login.
        ShadowBiometricPrompt.touchSensor();

        assertNotNull(Ui.await(later.getSupportFragmentManager(), FlutterModuleFragment.class, 6000));
        List<RecordedRequest> sent = Backend.requests("/api/auth/login");
        assertEquals(logins + 1, sent.size());
        // The form body is parsed as the query of a dummy URL, so queryParameter returns the
        // decoded values.
        HttpUrl form = HttpUrl.get("http://form/?" + sent.get(logins).getBody().readUtf8());
        assertEquals(touchPassword, form.queryParameter("password"));
        assertEquals(account.get("login").getAsString(), form.queryParameter("login"));
    }
}

/*
 * Enrols a fingerprint login by driving the app, so that later tests start with a stored biometric
 * sign-in. enrol first strips earlier listeners from the static biometric event channels and sets
 * the Backend answers for the password login, the session and the profile host's own sign-in. It
 * then drops the cached module engine and types the credentials on the login screen until the
 * Flutter module screen appears. Next it calls enableBiometrics over the method channel and
 * touches the sensor on the prompt. Destroying the activity at the end is what makes the next
 * HomeActivity a later start.
 */
package testsupport;

import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.event.BaseEvent;
import app.event.pipelines.BiometricDialogResultEvent;
import app.event.pipelines.ShowBiometricDialogEvent;

import hosts.ShadowBiometricPrompt;
import okhttp3.mockwebserver.MockResponse;
import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Biometric sign-in set up as a user sets it up: a password login, the module's enableBiometrics
 * call and a finger on the prompt (the profile server adds the device's touch login); then the
 * app is closed, so that the next HomeActivity is a later start.
 */
public final class Fingerprint {

    private Fingerprint() {
    }

    public static void enrol() throws Exception {
        forgetEarlierScreens();
        Backend.answer("/api/auth/login", "{\"state\":true,\"user\":\"Ivan\"}");
        Backend.answer("/api/auth/session", "{\"session_time\":1700000000,\"user\":{\"id\":\"u1\",\"StrClientID\":\"c1\"}}");
        // The profile host signs in on its own first (extauth data, then cookies).
        Backend.answer("/api/v2/extauth/cpm", "{\"data\":\"ext-1\"}");
        Backend.answer("/api/profile/auth", new MockResponse()
                .addHeader("Set-Cookie", "P24CPM=s1; Path=/").addHeader("Set-Cookie", "CSRF-TOKEN=c1; Path=/"));
        Backend.answer("/api/profile/account/add", "{\"success\":true}");
        // The cached engine is removed before the activity is built, so this sign-in cannot reuse
        // Dart state left by an earlier test in the same JVM.
        SignedInModule.dropEngine();
        ActivityController<HomeActivity> app = Robolectric.buildActivity(HomeActivity.class).setup();
        // The login screen has up to 5 s of idled time to appear; requireView throws if it was
        // found but has no view yet.
        View login = Ui.await(app.get().getSupportFragmentManager(), AuthLoginFragment.class, 5000).requireView();
        // The buttons are clicked in this fixed order around the two text entries; the tenthButton
        // click is the last step before the module screen is awaited.
        login.findViewById(R.id.seventhButton).performClick();
        ((EditText) login.findViewById(R.id.firstEditText)).setText("ivan");
        login.findViewById(R.id.eighthButton).performClick();
        ((EditText) login.findViewById(R.id.secondEditText)).setText("secret");
        login.findViewById(R.id.tenthButton).performClick();
        // A null here means the login and session answers above did not carry the app to the
        // module screen within 6 s.
        assertNotNull(Ui.await(app.get().getSupportFragmentManager(), FlutterModuleFragment.class, 6000));

        // dartCall already idles 300 ms after posting, which gives the app time to show the prompt
        // before the next assertion.
        SignedInModule.dartCall("enableBiometrics", new HashMap<>());
        assertTrue(ShadowBiometricPrompt.isShowing());
        ShadowBiometricPrompt.touchSensor();
        // Gives 1.5 s of real time for the prompt result to reach the app and for the profile
        // host's extauth, auth and account/add calls to be answered.
        Ui.idle(1500);
        // Running the full pause, stop and destroy sequence closes the app the way a user leaving
        // it would, instead of leaving a live activity behind.
        app.pause().stop().destroy();
    }

    /**
     * The app's event channels are static, so the screens of earlier tests in this JVM (never
     * destroyed) would show the prompt, use its cipher and sign in with it too; a new process has
     * no such listeners, so the biometric channels start empty.
     */
    @SuppressWarnings("unchecked")
    private static void forgetEarlierScreens() throws Exception {
        // CHANNELS is read by reflection from the static field (get with a null receiver), so the
        // entries it clears are shared by every screen created earlier in the process.
        Field field = BaseEvent.class.getDeclaredField("CHANNELS");
        field.setAccessible(true);
        Map<String, ?> channels = (Map<String, ?>) field.get(null);
        // The tags are taken from fresh event instances instead of being spelled out, so the
        // filter follows whatever getTag returns.
        String[] tags = {new BiometricDialogResultEvent().getTag(), new ShowBiometricDialogEvent().getTag()};
        // The lock is taken on the map object itself, so the removal cannot interleave with code
        // that also synchronises on it.
        synchronized (channels) {
            // Only keys that start with one of the two tags followed by "/" are removed: with a
            // tag "t", the key "t/1" goes, but "tx/1" and every other channel stay.
            channels.keySet().removeIf(name -> name.startsWith(tags[0] + "/") || name.startsWith(tags[1] + "/"));
        }
    }
}

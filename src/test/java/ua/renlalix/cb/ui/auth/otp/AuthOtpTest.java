/*
 * Logs in with a password, lands on the SMS code step through confirm polling, and submits a code.
 * It checks that a successful code check alone does not open the app. Only after the confirm state
 * turns to accept with a user does the module screen appear. Each answer is set before the state
 * that needs it, and the confirm state is replaced mid-test.
 */
package ua.renlalix.cb.ui.auth.otp;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Confirm login with the SMS one-time code (jobs-ui 1): code checked, accepted user enters the app. */
@RunWith(RobolectricTestRunner.class)
public class AuthOtpTest {

    /**
     * Processing on the SMS channel with no user keeps the app on the code step while it polls.
     */
    private static final String SMS_PENDING = "{\"success\":true,\"confirm\":{\"confirm_channel\":\"sms\",\"confirm_result\":\"processing\"}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void theCodeIsCheckedAndTheAcceptedUserReachesTheMainScreen() {
        Backend.answer("/api/auth/login", "{\"state\":false}");
        Backend.answer("/api/auth/confirm/state", SMS_PENDING);
        Backend.answer("/api/auth/check", "{\"success\":true}");
        Backend.answer("/api/auth/session", "{\"session_time\":1700000000,\"user\":{\"id\":\"u1\",\"StrClientID\":\"c1\"}}");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000).requireView();
        root.findViewById(R.id.seventhButton).performClick();
        ((EditText) root.findViewById(R.id.firstEditText)).setText("ivan");
        root.findViewById(R.id.eighthButton).performClick();
        ((EditText) root.findViewById(R.id.secondEditText)).setText("secret");
        root.findViewById(R.id.tenthButton).performClick();

        AuthOTPFragment otp = Ui.await(activity.getSupportFragmentManager(), AuthOTPFragment.class, 6000);
        // The view model is taken from the fragment as owner, so it is the same instance the
        // screen uses. The code is sent without typing it into the field.
        new ViewModelProvider(otp).get(AuthOTPViewModel.class).sendOtp("4321");
        Ui.idle(1000);
        // After the check succeeds but the state is still processing, the module must not be open
        // yet.
        assertNull(Ui.find(activity.getSupportFragmentManager(), FlutterModuleFragment.class));
        // The next poll sees accept with user u1 and continues to the session.
        Backend.answer("/api/auth/confirm/state", "{\"success\":true,\"user\":\"u1\",\"confirm\":{\"confirm_channel\":\"sms\",\"confirm_result\":\"accept\"}}");

        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 8000));
        String body = Backend.requests("/api/auth/check").get(0).getBody().readUtf8();
        // The code travels in the form body as otp=4321.
        assertTrue(body, body.contains("otp=4321"));
        assertTrue(Backend.requests("/api/auth/session").size() >= 1);
    }
}

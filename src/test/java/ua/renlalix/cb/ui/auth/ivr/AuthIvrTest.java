/*
 * Drives the password login against the stubbed backend until the server asks for confirmation by
 * an incoming call, checks the caller number shown on the call step, then switches the stubbed
 * confirm state to accepted and waits for the main module screen. The shared Backend is started
 * once for the class, and each answer replaces what a path returns. The order of the answers is
 * therefore the order of states the polling code sees. The state helper builds every confirm-state
 * body the call step reads.
 */
package ua.renlalix.cb.ui.auth.ivr;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Confirm login by an incoming bank call (jobs-ui 1): the caller number shown, the accepted user enters the app. */
@RunWith(RobolectricTestRunner.class)
public class AuthIvrTest {

    /**
     * Builds the confirm/state body for the call channel with the given result. A null user leaves
     * the user key out entirely, as while the call is still processing. For example,
     * state("accept", "u1") adds ,"user":"u1" after success, and the dialog always carries the
     * number 380441234567 with SMS as the alternate dialog.
     */
    private static String state(String result, String user) {
        return "{\"success\":true" + (user != null ? ",\"user\":\"" + user + "\"" : "")
                + ",\"confirm\":{\"confirm_channel\":\"ivr\",\"confirm_result\":\"" + result + "\","
                + "\"confirm_dialogs\":{\"ivr\":{\"type\":\"ivr\",\"start_timestamp\":1700000000000,"
                + "\"opt\":{\"phone\":\"380441234567\",\"alternate\":[{\"dialog\":\"sms\",\"time\":60}]}}}}}";
    }

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the stub server once, before any activity is built, so every request of the class
        // reaches it.
        Backend.start();
    }

    @Test
    public void theCallerNumberIsShownAndTheAcceptedUserReachesTheMainScreen() {
        // A false state means the login is not yet confirmed, so the app polls the confirm state
        // instead of asking for the session.
        Backend.answer("/api/auth/login", "{\"state\":false}");
        Backend.answer("/api/auth/confirm/state", state("processing", null));
        // The session answer is set up front and is only used once the confirm state turns to
        // accept.
        Backend.answer("/api/auth/session", "{\"session_time\":1700000000,\"user\":{\"id\":\"u1\",\"StrClientID\":\"c1\"}}");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000).requireView();
        // The login field appears only after this button, and the password field only after the
        // next one. The three clicks must keep this order.
        root.findViewById(R.id.seventhButton).performClick();
        ((EditText) root.findViewById(R.id.firstEditText)).setText("ivan");
        root.findViewById(R.id.eighthButton).performClick();
        ((EditText) root.findViewById(R.id.secondEditText)).setText("secret");
        root.findViewById(R.id.tenthButton).performClick();

        AuthIVRFragment ivr = Ui.await(activity.getSupportFragmentManager(), AuthIVRFragment.class, 6000);
        assertNotNull(ivr);
        // Gives the call step time to bind the dialog data before the header is read.
        Ui.idle(1000);
        // The raw 380441234567 is shown as country code, a two-digit area code and 3-2-2 digit
        // groups.
        assertEquals("+380 (44) 123 45 67", ((TextView) ivr.requireView().findViewById(R.id.header)).getText().toString());

        // The next poll sees accept with user u1, which leads to the session request and the
        // module screen.
        Backend.answer("/api/auth/confirm/state", state("accept", "u1"));
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 8000));
    }
}

/*
 * Logs in and lands on the companion-app confirmation step. It presses the change-channel button
 * and checks that the channel request asked for SMS. It then switches the stubbed confirm state to
 * the SMS channel and waits for the code step. The state helper is called twice, and each call
 * stamps its own start time.
 */
package ua.renlalix.cb.ui.auth.sender;

import android.view.View;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.auth.otp.AuthOTPFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Confirm login in the companion app, or switch to SMS (jobs-ui 1): the switch reaches the server and the SMS step. */
@RunWith(RobolectricTestRunner.class)
public class AuthSenderTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Builds a processing confirm state for the given channel with a channels dialog that lists
     * SMS as an alternate. start_timestamp is the clock at call time, unlike the fixed value in
     * the call-confirmation test.
     */
    private static String state(String channel) {
        return "{\"success\":true,\"confirm\":{\"confirm_channel\":\"" + channel + "\",\"confirm_result\":\"processing\","
                + "\"confirm_dialogs\":{\"channels\":{\"type\":\"channels\",\"start_timestamp\":" + System.currentTimeMillis()
                + ",\"opt\":{\"alternate\":[{\"dialog\":\"sms\",\"time\":60}]}}}}}";
    }

    @Test
    public void switchingToSmsAsksTheServerAndOpensTheCodeStep() {
        Backend.answer("/api/auth/login", "{\"state\":false}");
        // A processing channels state makes the app open the companion-app step.
        Backend.answer("/api/auth/confirm/state", state("channels"));
        Backend.answer("/api/auth/channel", "{\"success\":true}");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000).requireView();
        root.findViewById(R.id.seventhButton).performClick();
        ((EditText) root.findViewById(R.id.firstEditText)).setText("ivan");
        root.findViewById(R.id.eighthButton).performClick();
        ((EditText) root.findViewById(R.id.secondEditText)).setText("secret");
        root.findViewById(R.id.tenthButton).performClick();

        AuthSenderFragment sender = Ui.await(activity.getSupportFragmentManager(), AuthSenderFragment.class, 6000);
        // The wait lets the step bind its dialog data before the change-channel button is pressed.
        Ui.idle(1500);
        sender.requireView().findViewById(R.id.btnChangeChannel).performClick();
        Ui.idle(500);
        assertTrue(Backend.requests("/api/auth/channel").size() >= 1);
        String body = Backend.requests("/api/auth/channel").get(0).getBody().readUtf8();
        // The switch is sent as a form body with channel=sms.
        assertTrue(body, body.contains("channel=sms"));
        // The following poll reports the SMS channel, which moves the app to the code step.
        Backend.answer("/api/auth/confirm/state", state("sms"));

        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthOTPFragment.class, 6000));
    }
}

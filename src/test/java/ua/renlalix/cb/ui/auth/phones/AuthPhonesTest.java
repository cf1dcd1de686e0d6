/*
 * Logs in with a password and gets two phones back. It confirms the preselected phone on the phone
 * step and follows the accepted confirm state to the module screen. The test then checks that the
 * phone request named the main phone and that a session was asked for. All answers are set before
 * the activity starts, so every request finds its reply ready.
 */
package ua.renlalix.cb.ui.auth.phones;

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
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Choose the phone for the login code (jobs-ui 1): code sent to the main phone, confirmation, main screen. */
@RunWith(RobolectricTestRunner.class)
public class AuthPhonesTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void theMainPhoneGetsTheCodeAndTheConfirmedUserReachesTheMainScreen() {
        // The main flag is on the second phone, so the preselection must follow the flag and not
        // the list order.
        Backend.answer("/api/auth/login", "{\"state\":false,\"phone\":[{\"main\":false,\"name\":\"Kyivstar\",\"num\":1},"
                + "{\"main\":true,\"name\":\"Vodafone\",\"num\":2}]}");
        Backend.answer("/api/auth/phone", "{\"success\":true}");
        // The confirm state is accepted with a user at once, so no code step is needed after the
        // phone request.
        Backend.answer("/api/auth/confirm/state", "{\"success\":true,\"user\":\"u1\",\"confirm\":{\"confirm_result\":\"accept\"}}");
        Backend.answer("/api/auth/session", "{\"session_time\":1700000000,\"user\":{\"id\":\"u1\",\"StrClientID\":\"c1\"}}");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000).requireView();
        root.findViewById(R.id.seventhButton).performClick();
        ((EditText) root.findViewById(R.id.firstEditText)).setText("ivan");
        root.findViewById(R.id.eighthButton).performClick();
        ((EditText) root.findViewById(R.id.secondEditText)).setText("secret");
        root.findViewById(R.id.tenthButton).performClick();

        AuthPhonesFragment phones = Ui.await(activity.getSupportFragmentManager(), AuthPhonesFragment.class, 5000);
        // The test confirms without picking a row, which relies on the preselected main phone.
        phones.requireView().findViewById(R.id.confirmButton).performClick();

        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 6000));
        assertTrue(Backend.requests("/api/auth/phone").size() >= 1);
        String body = Backend.requests("/api/auth/phone").get(0).getBody().readUtf8();
        // phone=2 is the num of the phone marked main.
        assertTrue(body, body.contains("phone=2"));
        assertTrue(Backend.requests("/api/auth/session").size() >= 1);
    }
}

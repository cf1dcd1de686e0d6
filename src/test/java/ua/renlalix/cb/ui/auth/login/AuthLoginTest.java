/*
 * Covers the login step of the started app against the stubbed backend. The tests check the
 * welcome buttons, the successful password path to the module, the client-side check that rejects
 * a leading plus, and the branches chosen by the login answer: phone choice, confirm polling and
 * error dialogs. logIn tears down the previous activity before opening a new one, so one test can
 * log in several times. errorDialog reads the header and message arguments of the dialog the login
 * step shows.
 */
package ua.renlalix.cb.ui.auth.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockResponse;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.auth.otp.AuthOTPFragment;
import ua.renlalix.cb.ui.auth.phones.AuthPhonesFragment;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in with login + password (jobs-ui 1): the login screen, LoginRepository and the sign-in paths. */
@RunWith(RobolectricTestRunner.class)
public class AuthLoginTest {

    /**
     * The session body served after a confirmed login. Its user carries the id and client id the
     * app stores.
     */
    private static final String SESSION = "{\"session_time\":1700000000,\"user\":{\"id\":\"u1\",\"StrClientID\":\"c1\",\"FIO\":\"Ivan Petrenko\"}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Set by every test. logIn and errorDialog both read it.
     */
    private HomeActivity activity;
    /**
     * Kept only so the next logIn can destroy this activity before building another.
     */
    private ActivityController<HomeActivity> opened;

    /** Opens the app (closing the one opened before), waits for the login screen and submits the login and the password. */
    private void logIn(String login, String password) {
        // Destroys the previous activity so that only one login step and its requests stay live.
        // errorDialog then finds the dialog of the newest activity.
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        opened = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = opened.get();
        AuthLoginFragment fragment = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000);
        View root = fragment.requireView();
        root.findViewById(R.id.seventhButton).performClick();
        ((EditText) root.findViewById(R.id.firstEditText)).setText(login);
        root.findViewById(R.id.eighthButton).performClick();
        ((EditText) root.findViewById(R.id.secondEditText)).setText(password);
        root.findViewById(R.id.tenthButton).performClick();
    }

    @Test
    public void welcomeStepShowsLabelledButtonsAndTheLoginButtonShowsOnlyTheLoginField() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000).requireView();
        Button login = root.findViewById(R.id.seventhButton);
        Button demo = root.findViewById(R.id.secondButton);
        // On the welcome step both buttons are shown and the login field is still hidden.
        assertTrue(login.isShown() && demo.isShown());
        assertEquals("Log in", login.getText().toString());
        assertEquals("Demo", demo.getText().toString());
        assertFalse(root.findViewById(R.id.firstEditText).isShown());

        login.performClick();
        Ui.idle(300);

        assertTrue(root.findViewById(R.id.firstEditText).isShown());
        // After the login button the welcome buttons are hidden and the password field does not
        // appear yet.
        assertFalse(login.isShown() || demo.isShown());
        assertFalse(root.findViewById(R.id.secondEditText).isShown());
    }

    @Test
    public void passwordLoginOpensTheMainScreen() throws Exception {
        // A true state with a user means no confirmation is needed, so the app goes straight to
        // the session.
        Backend.answer("/api/auth/login", "{\"state\":true,\"user\":\"Ivan\"}");
        Backend.answer("/api/auth/session", SESSION);

        logIn("ivan", "secret");

        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 6000));
        // The login request is form-encoded, so the fields appear as login=ivan and
        // password=secret in the body.
        String body = Backend.requests("/api/auth/login").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("login=ivan") && body.contains("password=secret"));
        // The check is "at least one" because the session may be requested more than once.
        assertTrue(Backend.requests("/api/auth/session").size() >= 1);
    }

    @Test
    public void loginStartingWithPlusIsRejectedBeforeAnyRequest() {
        // The backend is shared by the class and keeps earlier requests, so the count is taken
        // first and must stay unchanged.
        int before = Backend.requests("/api/auth/login").size();

        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AuthLoginFragment fragment = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000);
        View root = fragment.requireView();
        root.findViewById(R.id.seventhButton).performClick();
        ((EditText) root.findViewById(R.id.firstEditText)).setText("+380501234567");
        root.findViewById(R.id.eighthButton).performClick();
        Ui.idle(300);

        TextInputLayout layout = root.findViewById(R.id.firstInputLayout);
        assertEquals(activity.getString(R.string.login_cannot_start_with_plus), String.valueOf(layout.getError()));
        // The login layout stays visible, which means the step did not advance.
        assertEquals(View.VISIBLE, root.findViewById(R.id.firstLayout).getVisibility());
        assertEquals(before, Backend.requests("/api/auth/login").size());
    }

    @Test
    public void severalPhonesOpenThePhoneChoice() {
        // Several phones in an unconfirmed answer send the user to the phone choice instead of
        // confirm polling.
        Backend.answer("/api/auth/login", "{\"state\":false,\"phone\":[{\"main\":true,\"name\":\"Kyivstar\",\"num\":1},"
                + "{\"main\":false,\"name\":\"Vodafone\",\"num\":2}]}");

        logIn("ivan", "secret");

        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthPhonesFragment.class, 5000));
        assertNull(Ui.find(activity.getSupportFragmentManager(), FlutterModuleFragment.class));
    }

    @Test
    public void unconfirmedLoginPollsTheConfirmStateAndOpensTheSmsStep() {
        Backend.answer("/api/auth/login", "{\"state\":false}");
        // An SMS channel that is still processing makes the app open the code step.
        Backend.answer("/api/auth/confirm/state", "{\"success\":true,\"confirm\":{\"confirm_channel\":\"sms\",\"confirm_result\":\"processing\"}}");

        logIn("ivan", "secret");

        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthOTPFragment.class, 6000));
        assertTrue(Backend.requests("/api/auth/confirm/state").size() >= 1);
    }

    /** The header and the message of the error dialog the login step shows. */
    private String[] errorDialog() {
        // The answer can arrive while the login step is still attaching. After the first wait the
        // loop polls every 100 ms for up to 5000 ms until an added login step shows the dialog. It
        // fetches the fragment again each round because the instance can change.
        AuthLoginFragment fragment = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 1000);
        // The login step may still be attaching when the answer comes: wait for the shown one.
        for (int waited = 0; waited < 5000 && (fragment == null || !fragment.isAdded()
                || fragment.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) == null); waited += 100) {
            Ui.idle(100);
            fragment = Ui.find(activity.getSupportFragmentManager(), AuthLoginFragment.class);
        }
        // If the loop runs out, fragment or dialog may be null, and this throws and fails the
        // test.
        MessageDialogFragment dialog = (MessageDialogFragment) fragment.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        // The dialog's arguments are keyed by its canonical class name plus ":header" or
        // ":message". The message is a CharSequence, and String.valueOf turns a missing one into
        // "null".
        String key = MessageDialogFragment.class.getCanonicalName();
        return new String[]{dialog.requireArguments().getString(key + ":header"),
                String.valueOf(dialog.requireArguments().getCharSequence(key + ":message"))};
    }

    @Test
    public void aRejectedPasswordShowsTheServersMessageABlockedAccountItsOwnDialogAndALimitItsText() {
        // An AE07 error gets the generic error header with the server's message as text.
        Backend.answer("/api/auth/login", new MockResponse().setResponseCode(400)
                .setBody("{\"code\":\"AE07\",\"message\":\"Wrong login or password\"}"));
        logIn("ivan", "wrong");
        String[] shown = errorDialog();
        assertEquals(activity.getString(R.string.error), shown[0]);
        assertEquals("Wrong login or password", shown[1]);

        // The CA039 code gets the blocked-account header instead of the generic one.
        Backend.answer("/api/auth/login", new MockResponse().setResponseCode(400)
                .setBody("{\"code\":\"CA039\",\"message\":\"Blocked\"}"));
        logIn("ivan", "wrong");
        assertEquals(activity.getString(R.string.the_account_is_blocked), errorDialog()[0]);

        // SL004 has no message, so the text comes from the app's string for that code.
        Backend.answer("/api/auth/login", new MockResponse().setResponseCode(400).setBody("{\"code\":\"SL004\"}"));
        logIn("ivan", "wrong");
        assertEquals(activity.getString(R.string.auth_error_SL004), errorDialog()[1]);
    }
}

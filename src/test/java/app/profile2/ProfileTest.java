/*
 * Runs the profile screens end to end against the fake backend. Each test clears the backend and
 * registers the answers its flow needs. openProfile then signs in through the login screen and
 * opens the settings hub and its profile row, and openLogin opens the only login in the list.
 * Confirmed actions (unblock, add, delete) share one pattern: init returns a confirm_ref,
 * PROCESSING_SMS makes the sheet ask for a code, typeCode fills the code in, and ACCEPTED is then
 * answered so the sheet closes. Assertions read request bodies through body and visible texts
 * through shows.
 */
package app.profile2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.screens3.ProductScreen;
import io.ProfileAccountFragment;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import settings.SettingsArguments;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.ProfileAccountBinding;
import ua.renlalix.cb.databinding.ProfileAccountNewBinding;
import ua.renlalix.cb.databinding.ProfileFragmentBinding;
import ua.renlalix.cb.presentation.databinding.SmsConfirmBindingBase;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.confirm.account_add.ConfirmAddAccountFragment;
import ua.renlalix.cb.ui.confirm.account_delete.ConfirmDeleteAccountFragment;
import ua.renlalix.cb.ui.confirm.account_unblock.ConfirmUnblockAccountFragment;
import ua.renlalix.cb.ui.confirm.core.BaseConfirmFragment;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.profile_account_new.ProfileAccountNewFragment;
import app.settings2.SettingsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Profile and its logins (jobs-ui 14): the settings hub's profile row shows the contacts and the
 * logins; a new login is checked and confirmed by SMS; a login's screen changes its password, and
 * unblocks, submits or deletes it after an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * A confirmation still processing over SMS with a four-digit OTP; it is answered first so that
     * the sheet shows its code input.
     */
    private static final String PROCESSING_SMS = "{\"success\":true,\"data\":{\"confirm\":{\"confirm_channel\":\"sms\","
            + "\"confirm_result\":\"processing\",\"confirm_dialogs\":{\"sms\":{\"type\":\"sms\","
            + "\"start_timestamp\":1700000000123,\"triesLeft\":2,\"opt\":{\"otpLength\":4}}}}}}";
    /**
     * A confirmation that has been accepted; it is swapped in after the code is typed, so the next
     * state read finishes the flow.
     */
    private static final String ACCEPTED = "{\"success\":true,\"data\":{\"confirm\":{\"confirm_channel\":\"sms\",\"confirm_result\":\"accept\"}}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Each test starts with no answers and no requests (the server outlives the tests). */
    @Before
    public void clearBackend() throws Exception {
        Backend.start();
    }

    /**
     * Set by openProfile and used by the other helpers and the tests to reach the fragment
     * manager; it is null until openProfile runs.
     */
    private HomeActivity activity;

    /** Signs in through the login screen, opens the settings ("settings" module), then its profile row. */
    private View openProfile(String state) {
        Backend.answer("/api/auth/login", "{\"state\":true,\"user\":\"Ivan\"}");
        Backend.answer("/api/auth/session", "{\"session_time\":1700000000,\"user\":{\"id\":\"u1\",\"StrClientID\":\"c1\"}}");
        // The profile module signs in on its own first (extauth data, then cookies).
        Backend.answer("/api/v2/extauth/cpm", "{\"data\":\"ext-1\"}");
        // The profile sign-in reply has no body, only two cookies.
        Backend.answer("/api/profile/auth", new MockResponse()
                .addHeader("Set-Cookie", "P24CPM=s1; Path=/").addHeader("Set-Cookie", "CSRF-TOKEN=c1; Path=/"));
        Backend.answer("/api/profile/contacts/get", "{\"data\":[{\"ContactType\":\"3\",\"ContactNumber\":\"+380501112233\"},"
                + "{\"ContactType\":\"9\",\"ContactNumber\":\"ivan@example.com\"}]}");
        // The state parameter becomes the state of the only login in the accounts list, and it
        // decides which actions that login's screen offers; for example, BLOCKED_BY_SYSTEM offers
        // unblock.
        Backend.answer("/api/profile/accounts/get", "{\"data\":[{\"id\":11,\"login\":\"ivan.second\",\"state\":\"" + state + "\"}]}");
        // setup() takes the activity through create, start and resume, after which the login
        // fragment can be awaited.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View login = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000).requireView();
        // Drives the login screen through its buttons and fields in this order. If sign-in fails,
        // the module fragment does not appear within the 6000 wait and the assert fails.
        login.findViewById(R.id.seventhButton).performClick();
        ((EditText) login.findViewById(R.id.firstEditText)).setText("ivan");
        login.findViewById(R.id.eighthButton).performClick();
        ((EditText) login.findViewById(R.id.secondEditText)).setText("secret");
        login.findViewById(R.id.tenthButton).performClick();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 6000));

        // Opens settings through the app component's router rather than by tapping; the settings
        // screen's itemFifth row then leads to the profile.
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new ProductScreen(new SettingsArguments(), null));
        Ui.await(activity.getSupportFragmentManager(), SettingsFragment.class, 3000).requireView().findViewById(R.id.itemFifth).performClick();
        View profile = Ui.await(activity.getSupportFragmentManager(), ProfileFragment.class, 3000).requireView();
        // Leaves idle time for the contacts and the accounts to load before callers look for their
        // texts.
        Ui.idle(1500);
        return profile;
    }

    /** Opens the first login of the profile's list. */
    private View openLogin(View profile) {
        RecyclerView list = profile.findViewById(R.id.rvAccounts);
        // measure(0, 0) passes unspecified specs; the fixed 1000x1000 layout then creates the
        // first row's holder, which would otherwise be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Ui.await(activity.getSupportFragmentManager(), ProfileAccountFragment.class, 3000).requireView();
    }

    /** Types the SMS code into the confirmation sheet once it asks for one. */
    private void typeCode(BaseConfirmFragment<?, ?> sheet, String code) {
        // Waits for the PROCESSING_SMS state to switch the sheet to its code input, which must
        // then be visible.
        Ui.idle(1500);
        ViewGroup input = ((SmsConfirmBindingBase) DataBindingUtil.getBinding(sheet.requireView())).smsInput;
        assertEquals(View.VISIBLE, input.getVisibility());
        // Each input field takes two characters. For "1234", the first field gets "12" and the
        // second gets "34". A code shorter than twice the field count throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < input.getChildCount(); i++) {
            ((EditText) input.getChildAt(i)).setText(code.substring(2 * i, 2 * i + 2));
        }
    }

    /**
     * Fetches the data binding afresh on each call; account is the root of the login screen
     * returned by openLogin.
     */
    private static ProfileAccountBinding form(View account) {
        return DataBindingUtil.getBinding(account);
    }

    private static String body(String path) {
        List<RecordedRequest> requests = Backend.requests(path);
        // Requires exactly one request to the path and names the path if that fails, so a repeated
        // or a missing call fails here.
        assertEquals(path, 1, requests.size());
        return requests.get(0).getBody().readUtf8();
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares any CharSequence, styled text included. A match counts only when
        // it and all its ancestors are shown; a hidden match returns false, so the search goes on
        // to later siblings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void profileShowsTheContactsAndTheLogins() {
        View profile = openProfile("ACTIVE");

        assertTrue(shows(profile, "+380501112233"));
        assertTrue(shows(profile, "ivan@example.com"));
        assertTrue(shows(profile, "ivan.second"));
    }

    @Test
    public void changingAPasswordSendsTheOldAndTheNewOne() {
        Backend.answer("/api/profile/account/password/change", "{\"success\":true}");
        View account = openLogin(openProfile("ACTIVE"));

        // secondInput holds the old password and firstInput the new one; clearButton sends both.
        form(account).secondInput.setText("oldSecret1");
        form(account).firstInput.setText("newSecret2");
        form(account).clearButton.performClick();
        Ui.idle(1500);

        String body = body("/api/profile/account/password/change");
        assertTrue(body, body.contains("\"id\":\"11\"") && body.contains("\"oldPass\":\"oldSecret1\"") && body.contains("\"newPass1\":\"newSecret2\""));
        // After success, the new-password field is emptied.
        assertEquals("", form(account).firstInput.getText().toString());
    }

    @Test
    public void unblockingALoginSendsTheNewPasswordAndTheSmsCode() {
        // Init returns confirm_ref ref-u, which the OTP submit must send back.
        Backend.answer("/api/profile/account/unblock/confirm/init", "{\"success\":true,\"data\":{\"confirm_ref\":\"ref-u\"}}");
        Backend.answer("/api/profile/account/unblock/confirm/state", PROCESSING_SMS);
        Backend.answer("/api/profile/account/unblock/confirm/otp/submit", "{\"success\":true}");
        View account = openLogin(openProfile("BLOCKED_BY_SYSTEM"));

        // A blocked login offers cancelButton as its unblock action; the new password travels with
        // the init request.
        form(account).firstInput.setText("newSecret2");
        form(account).cancelButton.performClick();
        ConfirmUnblockAccountFragment sheet = Ui.await(activity.getSupportFragmentManager(), ConfirmUnblockAccountFragment.class, 3000);
        typeCode(sheet, "1234");
        // Switched only after the code is typed, so the sheet stays on its code input until then.
        Backend.answer("/api/profile/account/unblock/confirm/state", ACCEPTED);
        Ui.idle(4500);

        String init = body("/api/profile/account/unblock/confirm/init");
        assertTrue(init, init.contains("\"login\":\"ivan.second\"") && init.contains("\"newPass1\":\"newSecret2\""));
        String otp = body("/api/profile/account/unblock/confirm/otp/submit");
        assertTrue(otp, otp.contains("\"confirm_ref\":\"ref-u\"") && otp.contains("\"otp\":\"1234\""));
        // Ui.find returns null here because the sheet has closed after acceptance.
        assertNull(Ui.find(activity.getSupportFragmentManager(), ConfirmUnblockAccountFragment.class));
        // The login is active again: the password change form replaces the unblock button.
        assertEquals(View.VISIBLE, form(account).clearButton.getVisibility());
        assertEquals(View.GONE, form(account).cancelButton.getVisibility());
    }

    @Test
    public void addingANewLoginIsConfirmedWithTheSmsCode() {
        Backend.answer("/api/profile/account/add/confirm/init", "{\"success\":true,\"data\":{\"confirm_ref\":\"ref-a\"}}");
        Backend.answer("/api/profile/account/add/confirm/state", PROCESSING_SMS);
        Backend.answer("/api/profile/account/add/confirm/otp/submit", "{\"success\":true}");
        // For a NEW_NOT_SUBMIT login, confirmButton is the submit action.
        View account = openLogin(openProfile("NEW_NOT_SUBMIT"));

        form(account).confirmButton.performClick();
        ConfirmAddAccountFragment sheet = Ui.await(activity.getSupportFragmentManager(), ConfirmAddAccountFragment.class, 3000);
        typeCode(sheet, "5678");
        Backend.answer("/api/profile/account/add/confirm/state", ACCEPTED);
        Ui.idle(4500);

        String init = body("/api/profile/account/add/confirm/init");
        assertTrue(init, init.contains("\"login\":\"ivan.second\""));
        String otp = body("/api/profile/account/add/confirm/otp/submit");
        assertTrue(otp, otp.contains("\"confirm_ref\":\"ref-a\"") && otp.contains("\"otp\":\"5678\""));
        assertNull(Ui.find(activity.getSupportFragmentManager(), ConfirmAddAccountFragment.class));
        // After acceptance the screen shows the password form, as it does for an active login.
        assertEquals(View.VISIBLE, form(account).clearButton.getVisibility());
    }

    @Test
    public void aNewLoginIsCheckedThenConfirmedWithTheSmsCodeAndTheProfileReloadsItsLogins() {
        Backend.answer("/api/profile/account/add/check", "{\"data\":{\"allowable\":true,\"deleteDate\":0}}");
        Backend.answer("/api/profile/account/add/confirm/init", "{\"success\":true,\"data\":{\"confirm_ref\":\"ref-n\"}}");
        Backend.answer("/api/profile/account/add/confirm/state", PROCESSING_SMS);
        Backend.answer("/api/profile/account/add/confirm/otp/submit", "{\"success\":true}");
        // On the opened profile, topButton leads to the new-login form.
        View profile = openProfile("ACTIVE");

        ((ProfileFragmentBinding) DataBindingUtil.getBinding(profile)).topButton.performClick();
        ProfileAccountNewFragment screen = Ui.await(activity.getSupportFragmentManager(), ProfileAccountNewFragment.class, 3000);
        ProfileAccountNewBinding form = DataBindingUtil.getBinding(screen.requireView());
        form.nameEditText.setText("ivan.accountant");
        // The field named phoneEditText takes the password here, as the init body's pass1
        // confirms.
        form.phoneEditText.setText("Secret2024");
        form.submitButton.performClick();
        ConfirmAddAccountFragment sheet = Ui.await(activity.getSupportFragmentManager(), ConfirmAddAccountFragment.class, 3000);
        typeCode(sheet, "3456");
        Backend.answer("/api/profile/account/add/confirm/state", ACCEPTED);
        Ui.idle(4500);

        // The check reply allows the login; init then carries the login, the password and
        // allowToRecreate set to false.
        String check = body("/api/profile/account/add/check");
        assertTrue(check, check.contains("\"login\":\"ivan.accountant\""));
        String init = body("/api/profile/account/add/confirm/init");
        assertTrue(init, init.contains("\"login\":\"ivan.accountant\"") && init.contains("\"pass1\":\"Secret2024\"")
                && init.contains("\"allowToRecreate\":\"false\""));
        assertTrue(body("/api/profile/account/add/confirm/otp/submit").contains("\"otp\":\"3456\""));
        assertNull(Ui.find(activity.getSupportFragmentManager(), ProfileAccountNewFragment.class));
        // There are two account loads: one when the profile opened and one after the new login was
        // accepted.
        assertEquals(2, Backend.requests("/api/profile/accounts/get").size());
    }

    @Test
    public void deletingALoginIsConfirmedWithTheSmsCodeAndDropsItFromTheProfile() {
        Backend.answer("/api/profile/account/delete/confirm/init", "{\"success\":true,\"data\":{\"confirm_ref\":\"ref-d\"}}");
        Backend.answer("/api/profile/account/delete/confirm/state", PROCESSING_SMS);
        Backend.answer("/api/profile/account/delete/confirm/otp/submit", "{\"success\":true}");
        View account = openLogin(openProfile("ACTIVE"));

        // The delete action is the first ImageButton inside the title's buttons_container.
        firstButton(form(account).titleView.findViewById(R.id.buttons_container)).performClick();
        ConfirmDeleteAccountFragment sheet = Ui.await(activity.getSupportFragmentManager(), ConfirmDeleteAccountFragment.class, 3000);
        typeCode(sheet, "9012");
        Backend.answer("/api/profile/account/delete/confirm/state", ACCEPTED);
        Ui.idle(4500);

        String init = body("/api/profile/account/delete/confirm/init");
        assertTrue(init, init.contains("\"id\":\"11\""));
        String otp = body("/api/profile/account/delete/confirm/otp/submit");
        assertTrue(otp, otp.contains("\"confirm_ref\":\"ref-d\"") && otp.contains("\"otp\":\"9012\""));
        // Acceptance closes the login screen, and the profile left underneath no longer shows the
        // deleted login.
        assertNull(Ui.find(activity.getSupportFragmentManager(), ProfileAccountFragment.class));
        View profile = Ui.find(activity.getSupportFragmentManager(), ProfileFragment.class).requireView();
        assertTrue(!shows(profile, "ivan.second"));
    }

    /**
     * Searches view and its children before later siblings for the first ImageButton; returns null
     * when there is none.
     */
    private static View firstButton(View view) {
        if (view instanceof ImageButton) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package app.settings2;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.profile2.ProfileFragment;
import app.screens3.ProductScreen;
import okhttp3.mockwebserver.MockResponse;
import settings.SettingsArguments;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.interface_settings.InterfaceSettingsFragment;
import ua.renlalix.cb.ui.security_settings.SecuritySettingsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings hub (jobs-ui 14, jobs-core 3.7): its rows open the settings screens; exit logs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    private HomeActivity activity;

    /** Logs in through the login screen, then opens the settings as the Flutter "settings" module does. */
    private View openSettings() {
        Backend.answer("/api/auth/login", "{\"state\":true,\"user\":\"Ivan\"}");
        Backend.answer("/api/auth/session", "{\"session_time\":1700000000,\"user\":{\"id\":\"u1\",\"StrClientID\":\"c1\"}}");
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View login = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000).requireView();
        login.findViewById(R.id.seventhButton).performClick();
        ((EditText) login.findViewById(R.id.firstEditText)).setText("ivan");
        login.findViewById(R.id.eighthButton).performClick();
        ((EditText) login.findViewById(R.id.secondEditText)).setText("secret");
        login.findViewById(R.id.tenthButton).performClick();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 6000));

        Privat24App.getAppComponent().provideApi().executeCommand(new ProductScreen(new SettingsArguments(), null));
        return Ui.await(activity.getSupportFragmentManager(), SettingsFragment.class, 3000).requireView();
    }

    private static View withText(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void exitAfterConfirmationLogsOutAndReturnsToTheLogin() {
        Backend.answer("/api/profile/account/mob/logout", "{\"success\":true}");
        // The profile module's own sign-in that runs before its requests (extauth data, then cookies).
        Backend.answer("/api/v2/extauth/cpm", "{\"data\":\"ext-1\"}");
        Backend.answer("/api/profile/auth", new MockResponse()
                .addHeader("Set-Cookie", "P24CPM=s1; Path=/").addHeader("Set-Cookie", "CSRF-TOKEN=c1; Path=/"));
        // A device always has an ANDROID_ID (the logout sends it formatted as uid); Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        View settings = openSettings();

        settings.findViewById(R.id.itemThird).performClick();
        MessageDialogFragment dialog = Ui.await(activity.getSupportFragmentManager(), MessageDialogFragment.class, 2000);
        withText(dialog.requireView(), activity.getString(R.string.yes)).performClick();

        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        assertNull(Ui.find(activity.getSupportFragmentManager(), SettingsFragment.class));
        assertEquals(1, Backend.requests("/api/profile/account/mob/logout").size());
        String body = Backend.requests("/api/profile/account/mob/logout").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("a1b2c3d4-e5f6-0718-a1b2-c3d4e5f60718"));
    }

    @Test
    public void interfaceRowOpensLanguageThemeAndFont() {
        openSettings().findViewById(R.id.itemSecond).performClick();

        assertNotNull(Ui.await(activity.getSupportFragmentManager(), InterfaceSettingsFragment.class, 2000));
    }

    @Test
    public void securityRowOpensTheBiometricAndRenewalSwitches() {
        openSettings().findViewById(R.id.itemSixth).performClick();

        assertNotNull(Ui.await(activity.getSupportFragmentManager(), SecuritySettingsFragment.class, 2000));
    }

    @Test
    public void profileRowOpensTheProfile() {
        openSettings().findViewById(R.id.itemFifth).performClick();

        assertNotNull(Ui.await(activity.getSupportFragmentManager(), ProfileFragment.class, 2000));
    }
}

/*
 * Logs in through the login screen against a stubbed backend, opens the settings hub the way the
 * profile router does, and walks its rows: exit with confirmation, interface language, session
 * renewal, push switches, tariff change, and the dev settings module's proxy field. openSettings
 * must run first in every test, because it builds the activity kept in the activity field that the
 * other steps use. Tests whose rows need a company select one and then reopen the hub through
 * reopenSettings. Views are found with hand-written recursive searches by text or by class, and
 * clickRow lays a list out at a fixed size so that its rows exist before they are clicked.
 */
package app.settings2;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.content.Intent;
import android.graphics.Color;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.common.actions.SelectDialog;
import notification.settings.NotificationSettingsFragment;
import okhttp3.mockwebserver.RecordedRequest;
import app.screens3.ProductScreen;
import okhttp3.mockwebserver.MockResponse;
import settings.SettingsArguments;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.services.SessionService;
import ua.renlalix.cb.databinding.DevSettingsBinding;
import ua.renlalix.cb.databinding.FragmentInterfaceSettingsBinding;
import ua.renlalix.cb.databinding.MenuFragmentBinding;
import ua.renlalix.cb.databinding.SecuritySettingsBinding;
import ua.renlalix.cb.databinding.TariffPlanBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.interface_settings.InterfaceSettingsFragment;
import ua.renlalix.cb.ui.security_settings.SecuritySettingsFragment;
import ua.renlalix.cb.ui.tariff_plan.TariffPlanFragment;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings hub (jobs-ui 14, jobs-core 3.7): exit logs out; the rows change the language, turn on
 * session renewal, switch push types, change the tariff; the "dev_settings" module saves its values.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Starts the stub server once for the class; tests only add answers to it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Set by openSettings and null until it runs.
     */
    private HomeActivity activity;

    /** Logs in through the login screen, then opens the settings as the Flutter "settings" module does. */
    private View openSettings() {
        // Login and session answers are registered before the activity is built, so the login
        // steps below find them.
        Backend.answer("/api/auth/login", "{\"state\":true,\"user\":\"Ivan\"}");
        Backend.answer("/api/auth/session", "{\"session_time\":1700000000,\"user\":{\"id\":\"u1\",\"StrClientID\":\"c1\"}}");
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View login = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000).requireView();
        // The buttons and text entries run in the order the login screen takes them; the flutter
        // module fragment appearing is what the test takes as a finished login.
        login.findViewById(R.id.seventhButton).performClick();
        ((EditText) login.findViewById(R.id.firstEditText)).setText("ivan");
        login.findViewById(R.id.eighthButton).performClick();
        ((EditText) login.findViewById(R.id.secondEditText)).setText("secret");
        login.findViewById(R.id.tenthButton).performClick();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 6000));

        // Sends the same command the profile router runs for the settings product, with empty
        // arguments.
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new ProductScreen(new SettingsArguments(), null));
        return Ui.await(activity.getSupportFragmentManager(), SettingsFragment.class, 3000).requireView();
    }

    /**
     * Depth-first search that returns the first TextView whose text has exactly these characters;
     * contentEquals also matches styled text. It returns null when nothing matches, so a caller's
     * performClick then fails.
     */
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
        // Answer for the logout request that the confirmed exit sends.
        Backend.answer("/api/profile/account/mob/logout", "{\"success\":true}");
        // The profile module's own sign-in that runs before its requests (extauth data, then cookies).
        Backend.answer("/api/v2/extauth/cpm", "{\"data\":\"ext-1\"}");
        Backend.answer("/api/profile/auth", new MockResponse()
                .addHeader("Set-Cookie", "P24CPM=s1; Path=/").addHeader("Set-Cookie", "CSRF-TOKEN=c1; Path=/"));
        // A device always has an ANDROID_ID (the logout sends it formatted as uid); Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        View settings = openSettings();

        // itemThird is the exit row, which asks for confirmation first.
        settings.findViewById(R.id.itemThird).performClick();
        MessageDialogFragment dialog = Ui.await(activity.getSupportFragmentManager(), MessageDialogFragment.class, 2000);
        withText(dialog.requireView(), activity.getString(R.string.yes)).performClick();

        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        // The hub is gone from the fragment manager once the login screen is back.
        assertNull(Ui.find(activity.getSupportFragmentManager(), SettingsFragment.class));
        assertEquals(1, Backend.requests("/api/profile/account/mob/logout").size());
        String body = Backend.requests("/api/profile/account/mob/logout").get(0).getBody().readUtf8();
        // The expected uid is the 16-character ANDROID_ID written twice and grouped 8-4-4-4-12.
        assertTrue(body, body.contains("a1b2c3d4-e5f6-0718-a1b2-c3d4e5f60718"));
    }

    /** Clicks the row of the dialog's or screen's list that shows the text. */
    private static void clickRow(View view, CharSequence text) {
        // Takes the first RecyclerView under the view, which is the dialog's or screen's list.
        RecyclerView list = find(view, RecyclerView.class);
        // Measuring and laying out at 1000 by 2000 creates the row views without a real window
        // pass; rows beyond that height are not searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // The row itself is clicked, not the inner text view, since the row holds the click
        // handling.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search that returns the view itself or the first descendant of the type, or null
     * when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Selects a company through the module bridge so that the hub's company-bound rows can be set
     * up on the next open.
     */
    private static void selectCompany() {
        Privat24App.getAppComponent().getFlutterModule()
                .selectCompany(new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\"}", Company.class));
    }

    @Test
    public void interfaceRowSwitchesTheLanguageToEnglish() {
        // The language change is also saved on the server, so the settings path needs an answer.
        Backend.answer("/api/settings", "{}");
        View settings = openSettings();
        // The title bar's title stands beside its back button, above the bar's line.
        Ui.idle(300);
        // The title's bottom must not pass the top of the bar's line.
        assertTrue(settings.findViewById(R.id.title_text).getBottom() <= settings.findViewById(R.id.bottomLine).getTop());
        settings.findViewById(R.id.itemSecond).performClick();
        InterfaceSettingsFragment screen = Ui.await(activity.getSupportFragmentManager(), InterfaceSettingsFragment.class, 2000);

        FragmentInterfaceSettingsBinding rows = DataBindingUtil.getBinding(screen.requireView());
        Ui.idle(300);
        // The theme and zero-balance rows have their height under the language row.
        assertTrue(rows.layoutItem.getRoot().getHeight() > 0 && rows.fontItem.getRoot().getHeight() > 0);
        // The row bound as themeItem is the one that opens the language list.
        rows.themeItem.getRoot().performClick();
        SelectDialog languages = Ui.await(screen.getChildFragmentManager(), SelectDialog.class, 2000);
        clickRow(languages.requireView(), activity.getString(R.string.lang_en));
        Ui.idle(500);

        // The language is stored in the session data and applied to the activity's configuration.
        assertEquals("en", Privat24App.getAppComponent().getSessionData().getAppLanguage());
        assertEquals("en", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The bank's servers keep the user's language too.
        List<RecordedRequest> saved = Backend.requests("/api/settings");
        // Only the last save is checked, since earlier saves may have been sent while the screen
        // opened.
        String body = saved.get(saved.size() - 1).getBody().readUtf8();
        assertTrue(body, body.contains("\"user_lang\":\"en\""));
    }

    @Test
    public void securityRowTurnsOnSessionRenewalAfterConfirmation() {
        // itemSixth opens the security settings.
        openSettings().findViewById(R.id.itemSixth).performClick();
        SecuritySettingsFragment screen = Ui.await(activity.getSupportFragmentManager(), SecuritySettingsFragment.class, 2000);

        ((SecuritySettingsBinding) DataBindingUtil.getBinding(screen.requireView())).rightButton.getRoot().performClick();
        MessageDialogFragment dialog = Ui.await(activity.getSupportFragmentManager(), MessageDialogFragment.class, 2000);
        // Cancel is outlined, no fill: its words in the dialog's text colour stay readable.
        MaterialButton cancel = (MaterialButton) withText(dialog.requireView(), activity.getString(R.string.cancel));
        // An alpha of 0 in the tint for the button's current state means no fill is drawn.
        assertEquals(0, Color.alpha(cancel.getBackgroundTintList().getColorForState(cancel.getDrawableState(), 0)));
        withText(dialog.requireView(), activity.getString(R.string.yes)).performClick();
        Ui.idle(500);

        assertTrue(Privat24App.getAppComponent().getSessionData().isSessionRenewalEnabled());
        // Started services are queued in order; the loop skips any service started before
        // SessionService and stops at null when none is left.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        while (service != null && !SessionService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(activity.getApplication()).getNextStartedService();
        }
        assertNotNull(service);
    }

    @Test
    public void notificationsRowSwitchesInvoicesOffAndUploadsTheSwitches() {
        // The profile module signs in with ext-auth data and then cookies before sending the push
        // switch upload.
        Backend.answer("/api/v2/extauth/cpm", "{\"data\":\"ext-1\"}");
        Backend.answer("/api/profile/auth", new MockResponse()
                .addHeader("Set-Cookie", "P24CPM=s1; Path=/").addHeader("Set-Cookie", "CSRF-TOKEN=c1; Path=/"));
        Backend.answer("/api/profile/push_token/add", "{\"success\":true}");
        openSettings();
        // The company is selected after the hub has opened, so the hub is reopened for its
        // company-bound rows to be set up.
        selectCompany();

        reopenSettings().findViewById(R.id.itemFourth).performClick();
        NotificationSettingsFragment screen = Ui.await(activity.getSupportFragmentManager(), NotificationSettingsFragment.class, 2000);
        // Counted after the screen settles, so uploads made while it opened do not count toward
        // the +1 below.
        Ui.idle(1500);
        int uploads = Backend.requests("/api/profile/push_token/add").size();
        ((MenuFragmentBinding) DataBindingUtil.getBinding(screen.requireView())).item2.getRoot().performClick();
        Ui.idle(2500);

        List<RecordedRequest> sent = Backend.requests("/api/profile/push_token/add");
        assertEquals(uploads + 1, sent.size());
        String body = sent.get(sent.size() - 1).getBody().readUtf8();
        // One upload carries every switch: invoices now off, signatures still on.
        assertTrue(body, body.contains("{\"type\":\"invoice\",\"activity\":false}") && body.contains("{\"type\":\"signature\",\"activity\":true}"));
    }

    @Test
    public void tariffRowShowsThePlansAndChangesToTheChosenOne() {
        Backend.answer("/api/v2/extauth/tp", "{\"data\":\"ext-tp\"}");
        Backend.answer("/tp/auth", "{\"client_id\":\"c1\",\"can_view\":true,\"can_change\":true}");
        // The current tariff is BASIC, which is the first plan in the list.
        Backend.answer("/tp/get_current_tariff", "{\"tariff_id\":\"BASIC\"}");
        Backend.answer("/tp/set_tariff", "{}");
        // The shared details end with the brace that closes each plan object, so both plans get
        // the same descriptions and maintenance entry.
        String details = "\"availableForCompanyTypes\":[\"LLC\"],\"tariffDescriptionDataList\":[{\"title\":\"Payment\",\"value\":\"5 UAH\"}],"
                + "\"tariffMaintenanceData\":{\"mainMaintenance\":{\"title\":\"Monthly\",\"value\":\"100 UAH\"}}}";
        Backend.answer("/stub/tariffs/ua/data.json", "{\"tariffsList\":[{\"code\":\"BASIC\",\"titleData\":{\"title\":\"Basic\"}," + details
                + ",{\"code\":\"PRO\",\"titleData\":{\"title\":\"Pro\"}," + details + "]}");
        openSettings();
        selectCompany();

        reopenSettings().findViewById(R.id.itemNinth).performClick();
        TariffPlanFragment screen = Ui.await(activity.getSupportFragmentManager(), TariffPlanFragment.class, 2000);
        Ui.idle(1500);
        TariffPlanBinding plan = DataBindingUtil.getBinding(screen.requireView());
        // The pager has one page per plan, and the action stays disabled while the page shown is
        // the current plan.
        assertEquals(2, plan.planPager.getAdapter().getItemCount());
        assertFalse(plan.actionButton.isEnabled());
        // Page 1 is PRO; false jumps there without a smooth scroll.
        plan.planPager.setCurrentItem(1, false);
        Ui.idle(300);
        plan.actionButton.performClick();
        Ui.idle(1500);

        // Exactly one change is sent, and it names the chosen plan.
        assertEquals(1, Backend.requests("/tp/set_tariff").size());
        String body = Backend.requests("/tp/set_tariff").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"tariff_id\":\"PRO\""));
        // The tariff screen closes after the change succeeds.
        assertNull(Ui.find(activity.getSupportFragmentManager(), TariffPlanFragment.class));
    }

    @Test
    public void devSettingsModuleSavesTheProxyAddress() {
        openSettings();
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\"}", Company.class);
        bridge.selectCompany(company);
        // DEV_SETTINGS opens the SettingsFragment from the fragments.settings package, which is
        // not the hub.
        bridge.openModule(NativeModule.DEV_SETTINGS, company);
        fragments.settings.SettingsFragment screen = Ui.await(activity.getSupportFragmentManager(), fragments.settings.SettingsFragment.class, 2000);

        DevSettingsBinding form = DataBindingUtil.getBinding(screen.requireView());
        // The field takes the proxy as host:port, and saving stores it unchanged.
        form.portInput.setText("10.0.2.2:8888");
        form.saveButton.performClick();
        Ui.idle(500);

        assertEquals("10.0.2.2:8888", Privat24App.getAppComponent().getSessionData().getFlutterProxy());
        // Saving closes the dev settings screen.
        assertNull(Ui.find(activity.getSupportFragmentManager(), fragments.settings.SettingsFragment.class));
    }

    /** Opens the settings hub again (rows that need a company are set up when the hub opens). */
    private View reopenSettings() {
        // Back closes the open hub, so the router command opens a new one that sets up its rows
        // with the selected company.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Ui.idle(300);
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new ProductScreen(new SettingsArguments(), null));
        Ui.idle(500);
        return Ui.await(activity.getSupportFragmentManager(), SettingsFragment.class, 3000).requireView();
    }
}

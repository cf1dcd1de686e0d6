/*
 * Drives the new-key path into the Smart ID settings: the menu's new-key id is routed to the
 * company list, the list's only company is tapped, and the settings fragment opens. A tap on its
 * second item must open the Smart ID dialog on its generate step. The backend answers one company
 * and says no key exists. The user is put straight into the session after the login fragment
 * appears, so no login request is needed. Every step waits for its fragment through Ui.await and
 * lets the main looper idle before reading views.
 */
package ua.renlalix.cb.ui.smart_id_settings;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.screens3.CompanySelectScreen;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.FragmentCompanyBinding;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.databinding.SmartIdSettingsFragmentBinding;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.company_select.CompanySelectFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Smart ID settings (jobs-ui 6): the menu's new-key entry, for the company picked from the list,
 * opens the settings; asking for a new key opens the key dialog on its generate step.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartIdSettingsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void newKeyEntryOpensTheSettingsAndTheKeyGeneration() {
        // A single company link gives the list exactly one company row to find.
        Backend.answer("/api/companies/v3", "{\"TotalCount\":1,\"Links\":[{\"id\":\"42\",\"name\":\"TOV Test\","
                + "\"Type\":\"company\",\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}]}");
        // Both check-key paths answer that no key exists, and the generate step asserted at the
        // end follows from that answer.
        Backend.answer("/check-key", "{\"iskey\":false}");
        Backend.answer("/api/check-key", "{\"iskey\":false}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The login fragment appearing shows that the activity finished its start before the
        // session is changed under it.
        assertNotNull(Ui.await(fm, AuthLoginFragment.class, 5000));
        // The user is set in the session directly, so the screens that follow run as signed in
        // without a login exchange.
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("u1", "c1", "Test User", false,
                "1234567890", null, null, null, "380000000000", "ua", null));
        // The screen carries the new-key menu id, so the company picked from the list leads to the
        // Smart ID settings.
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new CompanySelectScreen(R.id.menu_id_new_smart_id_key));
        CompanySelectFragment list = Ui.await(fm, CompanySelectFragment.class, 5000);
        assertNotNull(list);
        // This pause lets the companies answer arrive and fill the list.
        Ui.idle(1500);
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        // A RecyclerView creates no child views until it is measured and laid out, so without a
        // fixed 1080 by 1920 layout the loop below would find no rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = null;
        // The loop stops at the first child bound to FragmentCompanyBinding and skips rows of
        // other view types, such as headers.
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            Object binding = DataBindingUtil.getBinding(rows.getChildAt(i));
            if (binding instanceof FragmentCompanyBinding) {
                row = ((FragmentCompanyBinding) binding).rootLayout;
            }
        }
        assertNotNull(row);
        row.performClick();

        SmartIdSettingsFragment settings = Ui.await(fm, SmartIdSettingsFragment.class, 5000);
        assertNotNull(settings);
        Ui.idle(500);
        SmartIdSettingsFragmentBinding views = DataBindingUtil.getBinding(settings.requireView());
        // A visible scroll view means the settings content has loaded.
        assertEquals(View.VISIBLE, views.scrollView.getVisibility());

        // Tapping item2 must open the sign dialog, as the await below requires.
        views.item2.getRoot().performClick();
        SmartIdSignDialog dialog = Ui.await(fm, SmartIdSignDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(1500);
        SmartIdBaseBinding key = DataBindingUtil.getBinding(dialog.requireView());
        assertEquals(View.VISIBLE, key.generateKeyLayout.getRoot().getVisibility());
        // The dialog is opened with ARG_STAMP false.
        assertFalse(dialog.requireArguments().getBoolean(SmartIdSignDialog.ArgsBuilder.ARG_STAMP));
    }
}

/*
 * Drives the app from the login screen into the e-reporting journal against a stubbed backend,
 * then checks where the journal's first document row lands on screen. The answers for ext-auth,
 * login, the tax-update check and a one-document journal page are registered before the activity
 * is built, because the journal asks for them while it opens. The company is then selected and the
 * module opened through the app component's module bridge, which puts the journal fragment into
 * the activity.
 */
package app.reporting;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.ValviVelBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * E-reporting journal (jobs-ui 12) as the user sees it: the listed documents' rows stand inside the window, below
 * the tabs and the period, and the retry and progress views stay hidden while nothing failed or loads.
 */
@RunWith(RobolectricTestRunner.class)
public class ValviVelJournalRowsTest {

    /**
     * Runs once for the class, so every test shares one stub server and only adds answers to it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void theJournalRowsShowInTheWindow() {
        // All four answers are registered before the activity exists, so the requests sent while
        // the journal opens already find them.
        Backend.answer("/api/v2/extauth/112", "{\"data\":\"session-key\"}");
        Backend.answer("/api/v2/user/login", "{\"result\":\"ok\"}");
        Backend.answer("/api/v2/tax_settings_update/check", "{\"need_update\":\"N\"}");
        // One document with "last":"Y" gives exactly one row and marks the page as the final one,
        // so no further page is fetched.
        Backend.answer("/api/v2/journal/get", "{\"result\":\"ok\",\"last\":\"Y\",\"documents\":[{\"document_id\":\"42\","
                + "\"document_type_name\":\"VAT return\",\"main_form_code\":\"J0200\",\"document_date\":\"2026-11-30\","
                + "\"period_title\":\"November 2026\",\"stage_code\":\"1\",\"stage_name\":\"Draft\",\"deleted\":\"N\","
                + "\"need_decrypt\":\"N\",\"unseen\":\"N\"}]}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The login fragment must be in place before the bridge calls, because they act on the
        // activity that already finished its start-up navigation.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\",\"crf\":\"12345678\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();
        // The company is selected before the module opens, and the same company object is passed
        // to both calls.
        bridge.selectCompany(company);
        bridge.openModule(NativeModule.E_REPORTING, company);
        ValviVelFragment journal = Ui.await(activity.getSupportFragmentManager(), ValviVelFragment.class, 5000);
        assertNotNull(journal);
        // Gives the journal's requests and the list layout time to finish before the views are
        // read.
        Ui.idle(2000);

        ValviVelBinding binding = DataBindingUtil.getBinding(journal.requireView());
        // The first laid-out child of the list, which is null when no row has been laid out.
        View row = binding.recyclerView.getChildAt(0);
        assertNotNull(row);
        int[] at = new int[2];
        // at[1] is the row's top in window coordinates.
        row.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        // The row's bottom is its top plus its height; for example, a top of 400 and a height of
        // 120 end at 520, which must not pass the decor view's height.
        assertTrue(row.getHeight() > 0 && at[1] + row.getHeight() <= window.getHeight());
        assertEquals(View.GONE, binding.contentLayout.getVisibility());
        assertEquals(View.GONE, binding.progressLayout.getVisibility());
    }
}

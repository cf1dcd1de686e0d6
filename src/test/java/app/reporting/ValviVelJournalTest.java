package app.reporting;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.Gson;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** E-reporting journal (jobs-ui 12, jobs-core 3.6): the module opens the journal, which signs in and lists the documents. */
@RunWith(RobolectricTestRunner.class)
public class ValviVelJournalTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void eReportingModuleListsTheJournalDocuments() {
        ValviVelFragment journal = openJournal("N");

        assertFalse(Backend.requests("/api/v2/journal/get").isEmpty());
        assertEquals(1, journal.documentsAdapter.getItemCount());
        assertNull(journal.getChildFragmentManager().findFragmentByTag(TAX_UPDATE_PROMPT));
    }

    @Test
    public void taxSettingsThatNeedAnUpdatePromptTheUser() {
        ValviVelFragment journal = openJournal("y");

        assertNotNull(journal.getChildFragmentManager().findFragmentByTag(TAX_UPDATE_PROMPT));
    }

    private static final String TAX_UPDATE_PROMPT = "ValviVelFragment:show_need_tax_update";

    /** Signs in as a company's user through the Flutter bridge and opens the "e_reporting" module. */
    private static ValviVelFragment openJournal(String needUpdate) {
        Backend.answer("/api/v2/extauth/112", "{\"data\":\"session-key\"}");
        Backend.answer("/api/v2/user/login", "{\"result\":\"ok\"}");
        Backend.answer("/api/v2/tax_settings_update/check", "{\"need_update\":\"" + needUpdate + "\"}");
        Backend.answer("/api/v2/journal/get", "{\"result\":\"ok\",\"last\":\"Y\",\"documents\":[{\"document_id\":\"42\","
                + "\"document_type_name\":\"VAT return\",\"document_date\":\"2026-11-30\",\"period_title\":\"November 2026\","
                + "\"stage_code\":\"1\",\"stage_name\":\"Draft\",\"deleted\":\"N\",\"need_decrypt\":\"N\",\"unseen\":\"N\"}]}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\",\"crf\":\"12345678\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();

        bridge.selectCompany(company);
        bridge.openModule(NativeModule.E_REPORTING, company);

        ValviVelFragment journal = Ui.await(activity.getSupportFragmentManager(), ValviVelFragment.class, 5000);
        assertNotNull(journal);
        Ui.idle(2000);
        return journal;
    }
}

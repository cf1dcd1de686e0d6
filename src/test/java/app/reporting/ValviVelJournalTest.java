/*
 * Opens the e-reporting journal through the module bridge against a stubbed backend and checks
 * what it lists, what it sends, how it handles a failed next page, how its tax-update prompt leads
 * to signing in a dialog, and how its settings item opens the reporting settings. Every test goes
 * through openJournal, which registers the answers the journal asks for while it opens, puts a
 * user into the session, selects a company and waits for the journal fragment. Tests register
 * further answers before openJournal when the opening must see them, and after it when only a
 * later action must.
 */
package app.reporting;

import android.view.View;

import androidx.databinding.DataBindingUtil;


import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.Gson;

import app.smartid.eotax.SmartIdEoTaxUpdateDialog;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.ValviVelBinding;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.databinding.MessageDialogBinding;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.reporting_settings.ValviVelSettingsFragment;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * E-reporting journal (jobs-ui 12, jobs-core 3.6): the module opens the journal, which signs in and lists the
 * documents; from it the user updates the tax data (the Smart ID host approves the update's operation and the
 * reporting service reports it done) and opens the reporting settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ValviVelJournalTest {

    /**
     * Starts the shared stub server once; tests only add answers to it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void eReportingModuleListsTheJournalDocuments() {
        ValviVelFragment journal = openJournal("N");

        // At least one request reached the journal path while the journal opened.
        assertFalse(Backend.requests("/api/v2/journal/get").isEmpty());
        assertEquals(1, journal.documentsAdapter.getItemCount());
        // The id comes from the page's document_id, and the first built document is 42.
        assertEquals("42", journal.documentsAdapter.getCurrentList().get(0).getId());
        assertEquals("VAT return", journal.documentsAdapter.getCurrentList().get(0).getName());
    }

    @Test
    public void theJournalRequestAsksToLeaveOutDeletedDocuments() {
        openJournal("N");

        // The body is cloned before reading, so the recorded buffer keeps its bytes for any later
        // reader.
        String body = Backend.requests("/api/v2/journal/get").get(0).getBody().clone().readUtf8();
        // Passing the body as the message shows the whole request when the check fails.
        assertTrue(body, body.contains("\"deleted\":\"N\""));
    }

    @Test
    public void aFailedNextPageShowsAStatusRowInsteadOfCrashingTheList() {
        // Twenty documents with "last":"N" (ids 42 to 61) tell the list that a further page
        // exists.
        ValviVelFragment journal = openJournal("N", "N", 20);
        // From here on the journal path answers 500, so the next-page request fails.
        Backend.answer("/api/v2/journal/get", new MockResponse().setResponseCode(500));
        // Counted before scrolling, so a larger count later proves the scroll sent a new request.
        int sent = Backend.requests("/api/v2/journal/get").size();

        ValviVelBinding binding = DataBindingUtil.getBinding(journal.requireView());
        // Scrolling to the last document makes the list ask for the next page.
        binding.recyclerView.scrollToPosition(journal.documentsAdapter.getItemCount() - 1);
        Ui.idle(2000);
        // The user scrolls on down to the status row below the last document.
        binding.recyclerView.scrollToPosition(journal.documentsAdapter.getItemCount() - 1);
        Ui.idle(1000);

        // The failed next-page request was actually sent.
        assertTrue(Backend.requests("/api/v2/journal/get").size() > sent);
        // The status row is one item beyond the documents; for example, 20 documents give 21
        // items.
        assertEquals(journal.documentsAdapter.getCurrentList().size() + 1, journal.documentsAdapter.getItemCount());
        // The status row is bound to a view holder, so it was laid out rather than only counted.
        assertNotNull(binding.recyclerView.findViewHolderForAdapterPosition(journal.documentsAdapter.getItemCount() - 1));
    }

    @Test
    public void taxSettingsThatNeedAnUpdateAreSignedInTheTaxUpdateDialog() {
        // The operation id op-7 appears both at the top level and inside sign_data, which is a
        // JSON string nested in the answer; the approval sent later is checked for it.
        Backend.answer("/api/v2/tax_settings_update/get_sign_data", "{\"result\":\"ok\",\"operation_id\":\"op-7\","
                + "\"sign_data\":\"{\\\"company_id\\\":\\\"100\\\",\\\"clientId\\\":\\\"c1\\\",\\\"operationId\\\":\\\"op-7\\\","
                + "\\\"action\\\":\\\"sign\\\",\\\"keyType\\\":\\\"0\\\",\\\"redirectUrl\\\":\\\"\\\"}\"}");
        SignedInModule.answerSigningKey();
        // Both state polls answer the same code, and with it the dialog reaches the success layout
        // checked at the end.
        Backend.answer("/api/v2/signing/get_state", "{\"state\":{\"code\":\"s\"}}");
        Backend.answer("/api/v2/tax_settings_update/get_state", "{\"state\":{\"code\":\"s\"}}");
        // With need_update "y", the journal shows its prompt under TAX_UPDATE_PROMPT in its child
        // fragment manager.
        ValviVelFragment journal = openJournal("y");
        MessageDialogFragment prompt = (MessageDialogFragment) journal.getChildFragmentManager().findFragmentByTag(TAX_UPDATE_PROMPT);
        assertNotNull(prompt);

        MessageDialogBinding promptBinding = DataBindingUtil.getBinding(prompt.requireView());
        // Confirming the prompt makes the journal request the sign data and open the signing
        // dialog.
        promptBinding.confirmButton.performClick();
        Ui.idle(2000);

        assertFalse(Backend.requests("/api/v2/tax_settings_update/get_sign_data").isEmpty());
        SmartIdEoTaxUpdateDialog dialog = (SmartIdEoTaxUpdateDialog) journal.getChildFragmentManager().findFragmentByTag(SmartIdEoTaxUpdateDialog.TAG);
        assertNotNull(dialog);
        SmartIdBaseBinding binding = DataBindingUtil.getBinding(dialog.requireView());
        // A visible sign container means the dialog is waiting for the password.
        assertEquals(View.VISIBLE, binding.signContainer.getVisibility());
        binding.passwordEdit.setText("Abcdef12");
        binding.signButton.performClick();
        Ui.idle(3000);
        // The last approve request is the one sent by this sign click.
        List<RecordedRequest> approvals = SignedInModule.smartIdRequests("/approve");
        String approval = approvals.get(approvals.size() - 1).getBody().readUtf8();
        assertTrue(approval, approval.contains("\"op-7\""));
        // The update's state was polled after the approval.
        assertFalse(Backend.requests("/api/v2/tax_settings_update/get_state").isEmpty());
        assertEquals(View.VISIBLE, binding.successLayout.getRoot().getVisibility());
    }

    @Test
    public void theSettingsItemOpensTheReportingSettingsPage() {
        // Registered before the journal opens so that any token request made while opening also
        // gets an answer.
        Backend.answer("/api/v2/token/get", "{\"result\":\"ok\",\"temporary_token\":\"t1\"}");
        ValviVelFragment journal = openJournal("N");
        // Counted after opening, so the +1 at the end counts only the request made by the settings
        // item.
        int tokens = Backend.requests("/api/v2/token/get").size();

        // The title bar item is found by its content description, which is the menu_settings
        // string.
        clickDescribed(journal.requireView(), journal.getString(ua.renlalix.cb.R.string.menu_settings));
        ValviVelSettingsFragment settings = Ui.await(journal.requireActivity().getSupportFragmentManager(), ValviVelSettingsFragment.class, 5000);
        Ui.idle(1500);

        assertNotNull(settings);
        assertEquals(tokens + 1, Backend.requests("/api/v2/token/get").size());
    }

    /** Taps the view whose content description is the text (a title bar item). */
    private static void clickDescribed(View root, String description) {
        // findViewsWithText collects every matching descendant; the first one found is clicked,
        // and an empty result fails with the description as the message.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertFalse(description, found.isEmpty());
        found.get(0).performClick();
    }

    /**
     * This must match the tag under which the journal adds its tax-update prompt, or the lookup
     * returns null.
     */
    private static final String TAX_UPDATE_PROMPT = "ValviVelFragment:show_need_tax_update";

    /** Signs in as a company's user through the Flutter bridge and opens the "e_reporting" module. */
    private static ValviVelFragment openJournal(String needUpdate) {
        // A single document on a final page, as the listing and filtering tests expect.
        return openJournal(needUpdate, "Y", 1);
    }

    /** As above, with a first journal page of the given number of documents and "last" flag. */
    private static ValviVelFragment openJournal(String needUpdate, String last, int documents) {
        // These answers must exist before the activity is built, because the journal requests them
        // as soon as it opens.
        Backend.answer("/api/v2/extauth/112", "{\"data\":\"session-key\"}");
        Backend.answer("/api/v2/user/login", "{\"result\":\"ok\"}");
        Backend.answer("/api/v2/tax_settings_update/check", "{\"need_update\":\"" + needUpdate + "\"}");
        // Builds the comma-separated document objects; for example, documents = 3 gives ids 42, 43
        // and 44, with a comma before every object but the first.
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < documents; i++) {
            page.append(i == 0 ? "" : ",").append("{\"document_id\":\"").append(42 + i).append("\",")
                    .append("\"document_type_name\":\"VAT return\",\"main_form_code\":\"J0200\",\"document_date\":\"2026-11-30\",\"period_title\":\"November 2026\",")
                    .append("\"stage_code\":\"1\",\"stage_name\":\"Draft\",\"deleted\":\"N\",\"need_decrypt\":\"N\",\"unseen\":\"N\"}");
        }
        // The "last" flag decides whether the journal will ask for a further page.
        Backend.answer("/api/v2/journal/get", "{\"result\":\"ok\",\"last\":\"" + last + "\",\"documents\":[" + page + "]}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        // The user is put straight into the session instead of going through the login screen,
        // which is only awaited here.
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("u1", "c1", "Test User", false, "1234567890",
                null, null, null, "380000000000", "ua", null));
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\",\"crf\":\"12345678\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();

        // The company is selected before the module opens, and the same object is passed to both
        // calls.
        bridge.selectCompany(company);
        bridge.openModule(NativeModule.E_REPORTING, company);

        ValviVelFragment journal = Ui.await(activity.getSupportFragmentManager(), ValviVelFragment.class, 5000);
        assertNotNull(journal);
        // Lets the journal finish its first page before the caller reads it.
        Ui.idle(2000);
        return journal;
    }
}

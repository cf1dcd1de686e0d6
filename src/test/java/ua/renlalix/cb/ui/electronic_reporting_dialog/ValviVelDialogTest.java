/*
 * Opens one e-reporting document from the journal and exercises its actions against a stubbed
 * backend. openReport signs the module in, stubs a journal holding document 42 with sign, delete
 * and decrypt allowed, and taps it to open ValviVelDialogFragment. Actions are picked from the
 * report's select menu through chooseAction, and plain buttons are tapped through clickText and
 * find. Signing and receipt decryption both get their operation data from the service and open a
 * signing fragment. assertTheOperationIsApproved then types the password, signs, and checks the
 * approval, the state poll and the success view. lastBody reads the newest recorded request body
 * for a path and fails if there is none.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.actions.SelectDialog;
import app.reporting.ValviVelFragment;
import okhttp3.mockwebserver.RecordedRequest;
import smartid.SmartIdFragment;
import smartid.decrypt.SmartIdDecryptReceiptsDialog;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.databinding.BottomSheetSelectBinding;
import ua.renlalix.cb.presentation.databinding.MessageDialogBinding;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.electronic_reporting_dialog.doc.ValviVelDocFragment;
import ua.renlalix.cb.ui.electronic_reporting_dialog.receipts.ValviVelReceiptsFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A report opened from the journal (jobs-ui 12): its document is loaded and shown, it is deleted, signed and sent
 * with Smart ID, and its receipts are listed and decrypted; both approve the reporting service's Smart ID
 * operation and wait for the service to report it done.
 */
@RunWith(RobolectricTestRunner.class)
public class ValviVelDialogTest {

    /**
     * JSON escaped with backslashed quotes so that it can sit inside the sign_data and
     * decrypt_data string values of the stubs below. Its operationId op-9 matches their
     * operation_id and is what the approval must name.
     */
    private static final String SMART_ID_QR = "{\\\"company_id\\\":\\\"100\\\",\\\"clientId\\\":\\\"c1\\\",\\\"operationId\\\":\\\"op-9\\\","
            + "\\\"action\\\":\\\"sign\\\",\\\"keyType\\\":\\\"0\\\",\\\"redirectUrl\\\":\\\"\\\"}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void theReportIsShownAndDeletedOnConfirmation() {
        // The delete stub is added before openReport; the other stubs for the report are set
        // inside it.
        Backend.answer("/api/v2/document/delete", "{\"result\":\"success\"}");
        ValviVelDialogFragment report = openReport();

        // Opening the report must have fetched document 42, shown its document view and requested
        // a token.
        assertTrue(lastBody("/api/v2/document/get").contains("\"document_id\":\"42\""));
        assertNotNull(Ui.find(report.getChildFragmentManager(), ValviVelDocFragment.class));
        assertFalse(Backend.requests("/api/v2/token/get").isEmpty());
        chooseAction(report, R.string.remove);
        // The confirmation dialog is a child of the report and is found by
        // MessageDialogFragment.TAG.
        MessageDialogFragment confirm = (MessageDialogFragment) report.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        MessageDialogBinding confirmBinding = DataBindingUtil.getBinding(confirm.requireView());
        confirmBinding.confirmButton.performClick();
        Ui.idle(2000);

        assertTrue(lastBody("/api/v2/document/delete").contains("\"document_id\":\"42\""));
        // Once the delete succeeds, the report fragment is no longer added.
        assertFalse(report.isAdded());
    }

    @Test
    public void signingTheReportGetsItsSignDataAndApprovesItsOperation() {
        // The sign data embeds SMART_ID_QR as a string, so the signing fragment receives operation
        // op-9.
        Backend.answer("/api/v2/document/get_sign_data", "{\"result\":\"ok\",\"operation_id\":\"op-9\",\"sign_data\":\"" + SMART_ID_QR + "\"}");
        ValviVelDialogFragment report = openReport();

        chooseAction(report, R.string.btn_sing_text);
        Ui.idle(1500);

        assertTrue(lastBody("/api/v2/document/get_sign_data").contains("\"document_id\":\"42\""));
        // The signing fragment is looked up by SmartIdFragment.TAG in the report's child manager.
        SmartIdFragment dialog = (SmartIdFragment) report.getChildFragmentManager().findFragmentByTag(SmartIdFragment.TAG);
        assertNotNull(dialog);
        assertTheOperationIsApproved(dialog);
    }

    @Test
    public void theReceiptsAreListedAndDecryptedWithSmartId() {
        // One receipt that is not yet decrypted, so the receipts tab offers to decrypt one
        // receipt.
        Backend.answer("/api/v2/document/get_receipts", "{\"receipts\":[{\"receipt_id\":5,\"receipt_title\":\"Receipt 1\","
                + "\"receipt_date\":\"2026-12-01\",\"receipt_accepted\":\"Y\",\"receipt_decrypted\":\"N\",\"receipt_text\":\"\"}]}");
        Backend.answer("/api/v2/document/get_decrypt_data", "{\"result\":\"ok\",\"operation_id\":\"op-9\",\"decrypt_data\":\"" + SMART_ID_QR + "\"}");
        ValviVelDialogFragment report = openReport();

        clickText(report.requireView(), report.getString(R.string.receipts));
        Ui.idle(2000);
        ValviVelReceiptsFragment receipts = Ui.find(report.getChildFragmentManager(), ValviVelReceiptsFragment.class);
        assertNotNull(receipts);
        assertTrue(lastBody("/api/v2/document/get_receipts").contains("\"document_id\":\"42\""));
        // The label is the plural string for a count of 1, matching the single receipt stubbed.
        String decrypt = receipts.getResources().getQuantityString(R.plurals.decrypt_n_receipts, 1, 1);
        clickText(receipts.requireView(), decrypt);
        Ui.idle(1500);

        assertTrue(lastBody("/api/v2/document/get_decrypt_data").contains("\"document_id\":\"42\""));
        // The decrypt dialog is looked up under SmartIdSignDialog.TAG in the receipts fragment's
        // child manager and cast to SmartIdDecryptReceiptsDialog.
        SmartIdDecryptReceiptsDialog dialog = (SmartIdDecryptReceiptsDialog) receipts.getChildFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG);
        assertNotNull(dialog);
        assertTheOperationIsApproved(dialog);
    }

    /** Opens the e-reporting journal of a company with one report and taps that report. */
    private static ValviVelDialogFragment openReport() {
        Backend.answer("/api/v2/extauth/112", "{\"data\":\"session-key\"}");
        Backend.answer("/api/v2/user/login", "{\"result\":\"ok\"}");
        // A need_update of "N" keeps the tax-settings step from coming up before the journal.
        Backend.answer("/api/v2/tax_settings_update/check", "{\"need_update\":\"N\"}");
        Backend.answer("/api/v2/journal/get", "{\"result\":\"ok\",\"last\":\"Y\",\"documents\":[{\"document_id\":\"42\","
                + "\"document_type_name\":\"VAT return\",\"main_form_code\":\"J0200\",\"document_date\":\"2026-11-30\",\"period_title\":\"November 2026\","
                + "\"stage_code\":\"1\",\"stage_name\":\"Draft\",\"deleted\":\"N\",\"need_decrypt\":\"N\",\"unseen\":\"N\"}]}");
        // Marks sign, delete and decrypt as allowed, so those actions are available in the
        // report's menu. The receipt total is 1.
        Backend.answer("/api/v2/document/get", "{\"document_data\":{\"document_type_id\":\"501\",\"receipts_counts\":{\"total\":1},"
                + "\"actions\":{\"sign\":\"y\",\"delete\":\"y\",\"decrypt\":\"y\",\"download_printed_form\":\"n\",\"edit\":\"n\"}}}");
        Backend.answer("/api/v2/token/get", "{\"result\":\"ok\",\"temporary_token\":\"t1\"}");
        SignedInModule.answerSigningKey();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        AppComponent graph = Privat24App.getAppComponent();
        // The session user and the selected company must be set before the module opens, since the
        // module is started with them already in place.
        graph.getUserSession().setUser(new UserEntity("u1", "c1", "Test User", false, "1234567890",
                null, null, null, "380000000000", "ua", null));
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\",\"crf\":\"12345678\"}", Company.class);
        graph.getFlutterModule().selectCompany(company);
        graph.getFlutterModule().openModule(NativeModule.E_REPORTING, company);
        ValviVelFragment journal = Ui.await(activity.getSupportFragmentManager(), ValviVelFragment.class, 5000);
        assertNotNull(journal);
        Ui.idle(2000);

        // Row 0 is the only journal entry, document 42.
        clickRow(journal.requireView().findViewById(R.id.recyclerView), 0);
        ValviVelDialogFragment report = Ui.await(activity.getSupportFragmentManager(), ValviVelDialogFragment.class, 5000);
        assertNotNull(report);
        Ui.idle(2000);
        return report;
    }

    /** Picks the action with the text in the report's action menu. */
    private static void chooseAction(ValviVelDialogFragment report, int text) {
        ArrayList<View> more = new ArrayList<>();
        // Finds the menu button by its content description, then taps the first match.
        report.requireView().findViewsWithText(more, "ValviVelDialogFragment:key_select_action", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        more.get(0).performClick();
        Ui.idle(500);
        SelectDialog menu = (SelectDialog) report.getChildFragmentManager().findFragmentByTag(SelectDialog.TAG);
        BottomSheetSelectBinding sheet = DataBindingUtil.getBinding(menu.requireView());
        // A negative position only lays the sheet's list out, so its rows exist before the option
        // text is searched.
        clickRow(sheet.list, -1);
        clickText(sheet.list, report.getString(text));
        Ui.idle(1000);
    }

    /**
     * Types the key password and signs: the Smart ID host approves the operation op-9, the reporting service
     * reports it signed, and the dialog shows its success.
     */
    private static void assertTheOperationIsApproved(Fragment dialog) {
        // The state stub answers code "s" and is registered before signing, so the service's
        // report that the operation is done is ready when it is polled.
        Backend.answer("/api/v2/signing/get_state", "{\"state\":{\"code\":\"s\"}}");
        SmartIdBaseBinding binding = DataBindingUtil.getBinding(dialog.requireView());
        assertEquals(View.VISIBLE, binding.signContainer.getVisibility());
        binding.passwordEdit.setText("Abcdef12");
        binding.signButton.performClick();
        Ui.idle(2000);
        List<RecordedRequest> approvals = SignedInModule.smartIdRequests("/approve");
        // Only the newest approval sent to the signing host is checked, and it must name operation
        // op-9.
        String approval = approvals.get(approvals.size() - 1).getBody().readUtf8();
        assertTrue(approval, approval.contains("\"op-9\""));
        // The state poll to the reporting service must also carry op-9.
        assertTrue(lastBody("/api/v2/signing/get_state").contains("op-9"));
        assertEquals(View.VISIBLE, binding.successLayout.getRoot().getVisibility());
    }

    private static String lastBody(String path) {
        List<RecordedRequest> requests = Backend.requests(path);
        // Fails with the path as message when nothing was recorded for it. Otherwise the body of
        // the last request is returned.
        assertFalse(path, requests.isEmpty());
        return requests.get(requests.size() - 1).getBody().readUtf8();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Measures and lays the list out at 1080x1920 so view holders exist; a negative position
        // stops there without tapping.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        if (position >= 0) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    /** Taps the innermost clickable view that shows the text. */
    private static void clickText(View root, String text) {
        // find returns the matching view or its nearest clickable ancestor. The assertion fails
        // with the text when nothing under the root shows it.
        View found = find(root, text);
        assertNotNull(text, found);
        found.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    // Children are searched first. A match travels up unchanged while it is
                    // clickable or the parent is not, and is replaced by the first clickable
                    // ancestor. For a plain TextView inside a non-clickable layout inside a
                    // clickable row, the row is returned.
                    return found.isClickable() || !view.isClickable() ? found : view;
                }
            }
        }
        // A leaf matches when it is a TextView whose characters equal the text. ViewGroups are
        // only returned in place of a descendant's match.
        return view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
    }
}

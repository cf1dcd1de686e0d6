/*
 * Stands in for the documents module calling into the app through ZenveRelDialogTest.callFlutter
 * with a document id and a cookie. The tests check that the payment form opens filled in, saves
 * through the usual create endpoint and then reports back to the journal endpoints. moduleScreen
 * sets the shared answers (accounts, document number, pre-check, and create and info for R6)
 * before it opens the module screen, so every case's payment is R6. The cases cover an invoice
 * payment, a budget payment linked to its document, a link the server rejects, and a budget
 * payment signed in its own dialog. The engine cached under module_engine is dropped before the
 * class and after each case, so no case reuses one left by another.
 */
package app.payment.injection;

import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.payment.inject.PaymentTest;
import app.signing.SignPaymentByBudgetDialog;
import io.flutter.embedding.engine.FlutterEngineCache;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.databinding.FragmentNewPaymentBinding;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import zenverel.ZenveRelDialogTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Payments the Flutter documents module asks for: by an invoice, and a budget payment prepared in e-documents (jobs-ui 4). */
@RunWith(RobolectricTestRunner.class)
public class DocumentPaymentsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @After
    public void dropEngine() {
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    /**
     * Returns the home activity with the module screen shown for the test company; each case adds
     * its own journal answers around this call.
     */
    static HomeActivity moduleScreen() {
        Backend.answer("/api/accounts/v2", NewPaymentByRequisitesTest.ACCOUNTS);
        Backend.answer("/api/payments/docnum/", "{\"message\":\"20\"}");
        Backend.answer("/api/payments/pred", "{}");
        Backend.answer("/api/payments/create/v2", "{\"payment_ref\":\"R6\"}");
        Backend.answer("/api/payments/R6/info", "{\"payment_ref\":\"R6\",\"document_number\":\"20\",\"payment_amount\":\"310.00\","
                + "\"payment_status_short\":\"n\",\"internal_type\":\"nbu\",\"level_sign\":{}}");
        return ZenveRelDialogTest.moduleScreen(NewPaymentByRequisitesTest.company());
    }

    @Test
    public void invoicePaymentOpensFilledFromTheInvoiceAndMarksItPaid() {
        Backend.answer("/journal/v2/payment-info/D1", "{\"invoiceId\":\"D1\",\"details\":{\"recipient_naming\":\"Tov Vesna\","
                + "\"payment_naming\":\"Tov Vesna\",\"recipient_nceo\":\"87654321\",\"recipient_account\":\"UA903052992990004149123456789\","
                + "\"payment_amount\":\"310.00\",\"payment_ccy\":\"UAH\",\"payment_destination\":\"oplata rahunku 5\"}}");
        Backend.answer("/journal/v2/payment-created/D1", "{\"status\":\"ok\"}");
        HomeActivity activity = moduleScreen();
        Map<String, Object> args = new HashMap<>();
        // D1 matches the payment-info and payment-created paths answered above, so the form is
        // filled from that invoice.
        args.put("documentId", "D1");
        args.put("docsCookie", "d0c5");

        // The one-slot array receives the module call's reply, which this case does not read.
        ZenveRelDialogTest.callFlutter("createPaymentByInvoice", args, new Object[1]);
        NewPaymentByRequisitesFragment form = Ui.await(activity.getSupportFragmentManager(), NewPaymentByRequisitesFragment.class, 5000);
        assertNotNull(form);
        Ui.idle(2000);
        FragmentNewPaymentBinding binding = NewPaymentByRequisitesTest.binding(form);
        // The invoice's payment_destination lands in structEditText, the purpose field.
        assertEquals("oplata rahunku 5", binding.amountLayout.structEditText.getText().toString());
        NewPaymentByRequisitesTest.payFromFirstAccountAndPress(form, "Save");

        List<RecordedRequest> marked = Backend.requests("/journal/v2/payment-created/D1");
        assertEquals(1, marked.size());
        // The mark call carries the new reference as paymentRef=R6 in key=value form, unlike the
        // JSON body of the budget link.
        assertTrue(marked.get(0).getBody().readUtf8().contains("paymentRef=R6"));
        // A message dialog on the form follows a successful save and mark.
        assertNotNull(form.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG));
    }

    @Test
    public void budgetDocumentPaymentIsSavedAndLinkedToTheDocument() {
        Backend.answer("/journal/v2/budget/add_payment", "{\"status\":\"ok\"}");
        HomeActivity activity = moduleScreen();
        Map<String, Object> args = new HashMap<>();
        args.put("documentId", "B3");
        args.put("docsCookie", "d0c5");
        args.put("payment", "{\"recipient_naming\":\"Tax office\",\"payment_naming\":\"Tax office\",\"recipient_nceo\":\"44116011\","
                + "\"recipient_account\":\"UA318999980333129350000026001\",\"payment_amount\":\"1200.00\",\"payment_ccy\":\"UAH\","
                + "\"payment_destination\":\"*;101;12345678;podatok na prybutok, berezen 2026;\"}");

        ZenveRelDialogTest.callFlutter("createBudgetPayment", args, new Object[1]);
        NewPaymentByRequisitesFragment form = Ui.await(activity.getSupportFragmentManager(), NewPaymentByRequisitesFragment.class, 5000);
        assertNotNull(form);
        Ui.idle(2000);
        NewPaymentByRequisitesTest.payFromFirstAccountAndPress(form, "Save");

        // The payment is saved with the purpose the document gave.
        List<RecordedRequest> saved = Backend.requests("/api/payments/create/v2");
        // The last recorded create request is read, and clone copies the buffer so the body stays
        // unread in the recorded request.
        String created = saved.get(saved.size() - 1).getBody().clone().readUtf8();
        assertTrue(created, created.contains("\"payment_destination\":\"*;101;12345678;podatok na prybutok, berezen 2026;\""));
        List<RecordedRequest> linked = Backend.requests("/journal/v2/budget/add_payment");
        assertEquals(1, linked.size());
        String body = linked.get(0).getBody().readUtf8();
        // idpmntYearCsti carries the document id B3, paired with the created reference R6.
        assertTrue(body, body.contains("\"idpmntYearCsti\":\"B3\"") && body.contains("\"paymentRef\":\"R6\""));
        assertTrue(PaymentTest.texts(form.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG).requireView())
                .contains(form.getString(ua.renlalix.cb.R.string.payment_successfully_created)));
    }

    /** The budget payment form the module opens for tax document documentId with the given amount. */
    private static NewPaymentByRequisitesFragment openTaxPayment(HomeActivity activity, String documentId, String amount) {
        Map<String, Object> args = new HashMap<>();
        args.put("documentId", documentId);
        args.put("docsCookie", "d0c5");
        // Only the document id and the amount vary between callers; the recipient and the short
        // purpose are fixed.
        args.put("payment", "{\"recipient_naming\":\"Tax office\",\"payment_naming\":\"Tax office\",\"recipient_nceo\":\"44116011\","
                + "\"recipient_account\":\"UA318999980333129350000026001\",\"payment_amount\":\"" + amount + "\",\"payment_ccy\":\"UAH\","
                + "\"payment_destination\":\"*;101;12345678;tax;\"}");
        ZenveRelDialogTest.callFlutter("createBudgetPayment", args, new Object[1]);
        NewPaymentByRequisitesFragment form = Ui.await(activity.getSupportFragmentManager(), NewPaymentByRequisitesFragment.class, 5000);
        Ui.idle(2000);
        return form;
    }

    @Test
    public void aBudgetDocumentLinkTheServerFailsIsNotReportedAsCreated() {
        // A 500 answer makes the link fail after the payment itself has been created.
        Backend.answer("/journal/v2/budget/add_payment", new MockResponse().setResponseCode(500));
        HomeActivity activity = moduleScreen();
        NewPaymentByRequisitesFragment form = openTaxPayment(activity, "B5", "500.00");

        NewPaymentByRequisitesTest.payFromFirstAccountAndPress(form, "Save");

        // The link to the document failed, so the form must not say the payment was created.
        assertFalse(Backend.requests("/journal/v2/budget/add_payment").isEmpty());
        MessageDialogFragment dialog = (MessageDialogFragment) form.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        // Passes when there is no message dialog, or when the dialog lacks the success text;
        // either way the payment is not reported as created.
        assertTrue(dialog == null || !PaymentTest.texts(dialog.requireView())
                .contains(form.getString(ua.renlalix.cb.R.string.payment_successfully_created)));
    }

    @Test
    public void budgetDocumentPaymentIsSignedInItsOwnDialogAndLinkedToTheDocument() throws Exception {
        // The signing key is answered so the dialog can sign; the sign request below must carry
        // SignedInModule.SIGNATURE.
        SignedInModule.answerSigningKey();
        Backend.answer("/api/payments/R6/smartid_noqr", "{}");
        Backend.answer("/journal/v2/budget/add_payment", "{\"status\":\"ok\"}");
        HomeActivity activity = moduleScreen();
        NewPaymentByRequisitesFragment form = openTaxPayment(activity, "B4", "800.00");

        // Pressing Sign instead of Save opens SignPaymentByBudgetDialog in the activity's manager.
        NewPaymentByRequisitesTest.payFromFirstAccountAndPress(form, "Sign");
        SignPaymentByBudgetDialog dialog = Ui.await(activity.getSupportFragmentManager(), SignPaymentByBudgetDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(1500);
        // binding is declared on SmartIdSignDialog, so the field is looked up there and read from
        // the budget dialog, which must be a SmartIdSignDialog for get to succeed.
        java.lang.reflect.Field field = SmartIdSignDialog.class.getDeclaredField("binding");
        field.setAccessible(true);
        SmartIdBaseBinding binding = (SmartIdBaseBinding) field.get(dialog);
        binding.passwordEdit.setText("Abcdef12");
        // The password is typed first, so the click signs at once with the answered key.
        binding.signButton.performClick();
        Ui.idle(3000);

        assertEquals("{\"sign\":\"" + SignedInModule.SIGNATURE + "\"}",
                Backend.requests("/api/payments/R6/smartid_noqr").get(0).getBody().readUtf8());
        List<RecordedRequest> linked = Backend.requests("/journal/v2/budget/add_payment");
        // The last link request is the one this case sent for B4.
        String link = linked.get(linked.size() - 1).getBody().readUtf8();
        assertTrue(link, link.contains("\"idpmntYearCsti\":\"B4\"") && link.contains("\"paymentRef\":\"R6\""));
        // The visible success layout in the dialog shows that signing and linking both finished.
        assertEquals(View.VISIBLE, binding.successLayout.getRoot().getVisibility());
    }
}

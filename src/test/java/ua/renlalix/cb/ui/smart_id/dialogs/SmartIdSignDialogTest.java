/*
 * Checks Smart ID signing through SmartIdSignDialog in two ways. A QR approval opened through
 * HomeActivity.openCompanyData checks the key and sends an approval. Payments sent by the module
 * are signed on the Smart ID host and posted with its signature. openQrApproval stubs check-key,
 * waits for the login screen, and only then sets the user and company, because the login screen
 * clears the session. Request counts are taken before each action and compared afterwards, because
 * the backend keeps requests across tests. The engine is dropped before the class and after each
 * test.
 */
package ua.renlalix.cb.ui.smart_id.dialogs;

import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Smart ID signing (jobs-ui 6, jobs-core 3.8): a QR approval request opened through HomeActivity
 * checks the key on the Smart ID host and sends the approval; payments the module asks to sign
 * are signed on the Smart ID host and sent with its signature.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartIdSignDialogTest {

    /**
     * Builds the QR payload for company 42 and operation op-1. Only keyType varies: "0" for a
     * signing key and "1" for the stamp case.
     */
    private static String qr(String keyType) {
        return "{\"company_id\":\"42\",\"clientId\":\"c1\",\"operationId\":\"op-1\","
                + "\"action\":\"login\",\"keyType\":\"" + keyType + "\",\"redirectUrl\":\"https://example.org/done\"}";
    }

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        SignedInModule.dropEngine();
    }

    @After
    public void dropEngine() {
        SignedInModule.dropEngine();
    }

    /**
     * Registers the answer both bare and under /api, so it holds whichever prefix the Smart ID
     * client uses.
     */
    static void answer(String path, String json) {
        Backend.answer(path, json);
        Backend.answer("/api" + path, json);
    }

    /** Opens the QR approval for company 42 as HomeNavigator's openCompanyData does. */
    private static SmartIdSignDialog openQrApproval(String qr, boolean hasKey) {
        // The hasKey flag decides whether the dialog opens on the sign step (true) or offers key
        // generation (false).
        answer("/check-key", "{\"iskey\":" + hasKey + ",\"sourceNameKeyLabel\":\"label\"}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The start-up flow ends at the login screen, which clears the session: sign in after it.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        AppComponent graph = Privat24App.getAppComponent();
        graph.getUserSession().setUser(new UserEntity("u1", "c1", "Test User", false, "1234567890",
                null, null, null, "380000000000", "ua", null));
        Company company = new Gson().fromJson("{\"id\":\"42\",\"Type\":\"company\","
                + "\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}", Company.class);
        graph.getFlutterModule().changeCompany(company);
        // Passing the QR string opens the approval dialog for the company instead of its ordinary
        // screens.
        activity.openCompanyData(company, qr);
        SmartIdSignDialog dialog = Ui.await(activity.getSupportFragmentManager(), SmartIdSignDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(1500);
        return dialog;
    }

    /**
     * Joins the check-key requests from both path forms, so one count covers either prefix.
     */
    private static List<RecordedRequest> keyChecks() {
        List<RecordedRequest> checks = Backend.requests("/check-key");
        checks.addAll(Backend.requests("/api/check-key"));
        return checks;
    }

    @Test
    public void qrApprovalChecksTheKeyThenSendsTheApprovalOfTheQrOperation() {
        SignedInModule.answerSigningKey();
        // Both counts are taken before the dialog opens, because earlier tests may already have
        // sent check-key and approve requests.
        int before = keyChecks().size();
        int approvedBefore = SignedInModule.smartIdRequests("/approve").size();
        SmartIdSignDialog dialog = openQrApproval(qr("0"), true);

        List<RecordedRequest> checks = keyChecks();
        assertEquals(before + 1, checks.size());
        String body = checks.get(checks.size() - 1).getBody().readUtf8();
        // The key check body is expected to contain the part "1.0.1234567890." and the company
        // suffix ".42". With keyType "1" the stamp test expects "1.1.1234567890." in the same
        // place.
        assertTrue(body, body.contains("1.0.1234567890.") && body.contains(".42"));
        assertEquals(View.VISIBLE, dialog.binding.signContainer.getVisibility());

        dialog.binding.passwordEdit.setText("Abcdef12");
        dialog.binding.signButton.performClick();
        Ui.idle(3000);

        List<RecordedRequest> approvals = SignedInModule.smartIdRequests("/approve");
        assertEquals(approvedBefore + 1, approvals.size());
        // The approval sent for this test is the first one after approvedBefore, and it must name
        // the QR's operation op-1 and client c1.
        String approval = approvals.get(approvedBefore).getBody().readUtf8();
        assertTrue(approval, approval.contains("\"op-1\"") && approval.contains("\"c1\""));
        assertEquals(View.VISIBLE, dialog.binding.successLayout.getRoot().getVisibility());
    }

    @Test
    public void twoPaymentsFromTheModuleAreSignedOneByOneAndEachSendsTheServersSignature() {
        SignedInModule.answerSigningKey();
        for (String ref : new String[]{"R1", "R2"}) {
            Backend.answer("/api/payments/" + ref + "/info", "{\"payment_ref\":\"" + ref + "\",\"document_number\":\"17\","
                    + "\"payment_amount\":\"250.00\",\"payment_status_short\":\"a\",\"base64ForSign\":\"ZG9j\",\"level_sign\":{}}");
            Backend.answer("/api/payments/" + ref + "/prepare", "{}");
            Backend.answer("/api/payments/" + ref + "/smartid_noqr", "{}");
        }
        HomeActivity activity = SignedInModule.start();
        Map<String, Object> args = new HashMap<>();
        args.put("payments", Arrays.asList(payment("R1"), payment("R2")));
        args.put("paymentSource", "{\"systemSource\":\"p24\",\"howCreate\":1}");
        int approvedBefore = SignedInModule.smartIdRequests("/approve").size();
        SignedInModule.dartCall("showSignPaymentsDialog", args);
        SmartIdSignDialog dialog = Ui.await(activity.getSupportFragmentManager(), SmartIdSignDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(1500);

        dialog.binding.passwordEdit.setText("Abcdef12");
        dialog.binding.signButton.performClick();
        Ui.idle(4000);

        // Each of the two payments makes its own external sign, approve and sign-status call on
        // the Smart ID host, so each count rises by two.
        assertEquals(2, SignedInModule.smartIdRequests("/external/sign").size());
        assertEquals(approvedBefore + 2, SignedInModule.smartIdRequests("/approve").size());
        assertEquals(2, SignedInModule.smartIdRequests("/external/sign-status").size());
        for (String ref : new String[]{"R1", "R2"}) {
            List<RecordedRequest> signs = Backend.requests("/api/payments/" + ref + "/smartid_noqr");
            assertEquals(1, signs.size());
            // Each payment's smartid_noqr call must post exactly the signature returned by
            // SignedInModule as its sign field.
            assertEquals("{\"sign\":\"" + SignedInModule.SIGNATURE + "\"}", signs.get(0).getBody().readUtf8());
        }
        assertEquals(View.VISIBLE, dialog.binding.successLayout.getRoot().getVisibility());
        // The success text is formatted with the count of signed payments, here 2.
        assertEquals(dialog.getString(ua.renlalix.cb.R.string.sign_payments_complete, 2),
                dialog.binding.successLayout.successText.getText().toString());
    }

    @Test
    public void aPaymentTheServerCallsADuplicateAsksWhetherToSendItAnyway() {
        SignedInModule.answerSigningKey();
        Backend.answer("/api/payments/R3/info", "{\"payment_ref\":\"R3\",\"document_number\":\"17\","
                + "\"payment_amount\":\"250.00\",\"payment_status_short\":\"a\",\"base64ForSign\":\"ZG9j\",\"level_sign\":{}}");
        Backend.answer("/api/payments/R3/prepare", "{}");
        // The 400 reply with error code PMTMDL116 makes the dialog show its error step with the
        // duplicate-payment question.
        Backend.answer("/api/payments/R3/smartid_noqr", new MockResponse().setResponseCode(400)
                .setHeader("Content-Type", "application/json").setBody("{\"error\":{\"code\":\"PMTMDL116\"}}"));
        HomeActivity activity = SignedInModule.start();
        Map<String, Object> args = new HashMap<>();
        args.put("payments", Arrays.asList(payment("R3")));
        args.put("paymentSource", "{\"systemSource\":\"p24\",\"howCreate\":1}");
        SignedInModule.dartCall("showSignPaymentsDialog", args);
        SmartIdSignDialog dialog = Ui.await(activity.getSupportFragmentManager(), SmartIdSignDialog.class, 5000);
        Ui.idle(1500);
        dialog.binding.passwordEdit.setText("Abcdef12");
        dialog.binding.signButton.performClick();
        Ui.idle(4000);

        assertEquals(View.VISIBLE, dialog.binding.errorLayout.getRoot().getVisibility());
        assertEquals("A payment with the same details has already been sent. Press \"Continue\" to send this one anyway.",
                dialog.binding.errorLayout.errorMessage.getText().toString());
    }

    /**
     * Builds an unsigned payment with internal_type nbu, as the module sends it. Unlike the
     * sibling test's helper, the document number is fixed at 17.
     */
    static String payment(String ref) {
        return "{\"payment_ref\":\"" + ref + "\",\"document_number\":\"17\",\"payment_amount\":\"250.00\","
                + "\"payment_status_short\":\"n\",\"internal_type\":\"nbu\",\"level_sign\":{}}";
    }

    @Test
    public void aStampQrWithoutAStampKeyOffersToGenerateTheStamp() {
        // No answerSigningKey stub is set here. The key check in openQrApproval reports no key, so
        // the dialog offers to generate one.
        int before = keyChecks().size();
        SmartIdSignDialog dialog = openQrApproval(qr("1"), false);

        List<RecordedRequest> checks = keyChecks();
        assertEquals(before + 1, checks.size());
        String body = checks.get(checks.size() - 1).getBody().readUtf8();
        assertTrue(body, body.contains("1.1.1234567890."));
        // A keyType "1" QR sets the stamp argument, so the dialog opens key generation with the
        // stamp title and no error step.
        assertTrue(dialog.requireArguments().getBoolean(SmartIdSignDialog.ArgsBuilder.ARG_STAMP));
        assertEquals(View.VISIBLE, dialog.binding.generateKeyLayout.getRoot().getVisibility());
        assertEquals(dialog.getString(ua.renlalix.cb.R.string.smart_id_generate_stamp_dialog_title),
                dialog.binding.title.getText().toString());
        assertFalse(dialog.binding.errorLayout.getRoot().getVisibility() == View.VISIBLE);
    }
}

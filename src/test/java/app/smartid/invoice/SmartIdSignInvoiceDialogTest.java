/*
 * Drives the invoice-payment signing dialog end to end inside a HomeActivity under Robolectric,
 * with every path it calls answered by the stub server. The test gets past the login screen by
 * setting a user and a company directly in the app component's graph. It registers a
 * fragment-result listener under the dialog's request key, shows the dialog, types a password and
 * taps sign. It then reads back the recorded request bodies before the success view's done button
 * must answer the listener with the approval code.
 */
package app.smartid.invoice;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Signing the payment of an incoming invoice with Smart ID (jobs-ui 6): the payment is checked and
 * saved, signed with the Smart ID host's signature, the invoice is marked paid, and closing the
 * dialog answers the caller with the approval code.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartIdSignInvoiceDialogTest {

    /**
     * The same JSON is used twice: parsed by Gson into the Payment given to the dialog, and served
     * for /api/payments/ref-9, so the payment read back matches the one signed. Its payment_ref
     * ref-9 is what puts ref-9 into the paths below.
     */
    static final String PAYMENT = "{\"payment_ref\":\"ref-9\",\"payment_amount\":\"360.00\",\"payment_ccy\":\"UAH\","
            + "\"payer_account\":\"UA213223130000026007233566001\",\"recipient_account\":\"UA903052992990004149123456789\","
            + "\"recipient_naming\":\"TOV VESNA\",\"payment_destination\":\"oplata rakhunku 42\"}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void invoicePaymentIsSignedTheInvoiceMarkedPaidAndTheCallerAnswered() {
        // Signing-key calls are answered by the shared signed-in module, whose SIGNATURE constant
        // is what the signed request body is compared with later.
        SignedInModule.answerSigningKey();
        Backend.answer("/api/payments/ref-9/smartid_noqr", "{}");
        Backend.answer("/api/v2/extauth/docs", "{\"data\":\"docs-key\"}");
        Backend.answer("/auth/rsaAuth", "{}");
        Backend.answer("/journal/v2/payment-created/555", "{\"status\":\"success\"}");
        Backend.answer("/api/payments/pred", "{}");
        Backend.answer("/api/payments/ref-9", PAYMENT);
        // setup() takes the activity through create, start and resume. Waiting for the login
        // fragment lets the start screen settle before the session is changed underneath it.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        assertNotNull(Ui.await(fm, AuthLoginFragment.class, 5000));
        AppComponent graph = Privat24App.getAppComponent();
        graph.getUserSession().setUser(new UserEntity("u1", "c1", "Test User", false, "1234567890",
                null, null, null, "380000000000", "ua", null));
        graph.getFlutterModule().changeCompany(new Gson().fromJson("{\"id\":\"42\",\"crf\":\"12345678\",\"Type\":\"company\","
                + "\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}", Company.class));
        List<Bundle> results = new ArrayList<>();
        // The listener is tied to the activity's lifecycle, which setup() has already started. If
        // the dialog never answers, results.get(0) at the end fails with an index error.
        fm.setFragmentResultListener("req_invoice", activity, (key, result) -> results.add(result));

        new SmartIdSignInvoiceDialog.SmartIdSignInvoiceBuilder()
                .setInvoiceDocumentId("555")
                .setSignedData(new Gson().fromJson(PAYMENT, Payment.class))
                .setRequestKey("req_invoice")
                .build().show(fm, SmartIdSignDialog.TAG);
        SmartIdSignInvoiceDialog dialog = Ui.await(fm, SmartIdSignInvoiceDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(1500);
        SmartIdBaseBinding view = DataBindingUtil.getBinding(dialog.requireView());
        view.passwordEdit.setText("Abcdef12");
        view.signButton.performClick();
        Ui.idle(3000);

        // The pre-check request must carry the recipient account from PAYMENT.
        assertTrue(Backend.requests("/api/payments/pred").get(0).getBody().readUtf8().contains("UA903052992990004149123456789"));
        // The no-QR body must equal exactly a JSON object holding the signature, not merely
        // contain it.
        assertEquals("{\"sign\":\"" + SignedInModule.SIGNATURE + "\"}",
                Backend.requests("/api/payments/ref-9/smartid_noqr").get(0).getBody().readUtf8());
        // The invoice's journal entry for document 555 must name the signed payment's ref.
        assertTrue(Backend.requests("/journal/v2/payment-created/555").get(0).getBody().readUtf8().contains("paymentRef=ref-9"));
        assertEquals(View.VISIBLE, view.successLayout.getRoot().getVisibility());
        view.successLayout.doneButton.performClick();
        Ui.idle(500);
        assertFalse(dialog.isAdded());
        assertEquals(SmartIdSignDialog.RESULT_APPROVE_OK, results.get(0).getInt(SmartIdSignDialog.RESULT_CODE));
    }
}

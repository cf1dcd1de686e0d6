/*
 * Checks the revocation screen for a payment in processing. openRevoke answers the payment info
 * and the revocation-PDF request, opens the payment module with the payment as payload, and picks
 * Revoke from the payment's menu. The revoke fragment then polls the path that ends in the
 * returned pdf_id. The three tests answer that poll differently: "ok" with data shows the content,
 * "wait" past 30 s shows the status error, and an HTTP 500 shows the same error. The cached engine
 * "module_engine" is removed before the class runs and after each test.
 */
package ua.renlalix.cb.ui.payment_revoke;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.payment.inject.PaymentFragment;
import io.flutter.embedding.engine.FlutterEngineCache;
import okhttp3.mockwebserver.MockResponse;
import testsupport.Backend;
import testsupport.Ui;
import ui.smartidrevoke.SmartIdPaymentRevokeDialog;
import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;
import zenverel.ZenveRelDialogTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Revoking a payment in processing (jobs-ui 4): the revocation document is fetched and shown, and its revoke button opens the signing dialog. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRevokeTest {

    /**
     * The document sent as the data field of the "ok" poll answer in the first test.
     */
    static final String PDF = "JVBERi0xLjEKMSAwIG9iajw8L1R5cGUvQ2F0YWxvZy9QYWdlcyAyIDAgUj4+ZW5kb2JqCjIgMCBvYmo8PC9UeXBlL1BhZ2VzL0tpZHNbMyAwIFJdL0NvdW50IDE+PmVuZG9iagozIDAgb2JqPDwvVHlwZS9QYWdlL1BhcmVudCAyIDAgUi9NZWRpYUJveFswIDAgMjAwIDIwMF0+PmVuZG9iagp0cmFpbGVyPDwvUm9vdCAxIDAgUj4+CiUlRU9G";
    /**
     * Used both as the info answer and as the module payload; its payment_ref R3 is the segment in
     * every payment path below.
     */
    static final String PAYMENT = "{\"payment_ref\":\"R3\",\"document_number\":\"23\",\"payment_amount\":\"40.00\",\"payment_ccy\":\"UAH\","
            + "\"payer_account\":\"UA213223130000026007233566001\",\"recipient_account\":\"UA903052992990004149123456789\",\"recipient_naming\":\"Tov Vesna\",\"payment_status_short\":\"h\",\"internal_type\":\"nbu\",\"level_sign\":{}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        // The engine cache is static, so one left by an earlier test class is removed before the
        // first test.
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @After
    public void dropEngine() {
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @Test
    public void revokeFromThePaymentLoadsTheRevocationDocument() {
        // The poll path ends in P1, the pdf_id that openRevoke's cancel/pdf answer returns.
        Backend.answer("/api/payments/R3/cancel/pdf/P1", "{\"status\":\"ok\",\"data\":\"" + PDF + "\"}");
        PaymentRevokeFragment revoke = openRevoke();
        HomeActivity activity = (HomeActivity) revoke.requireActivity();

        // The fragment did poll, and it shows the content step rather than the error step.
        assertFalse(Backend.requests("/api/payments/R3/cancel/pdf/P1").isEmpty());
        assertEquals(View.VISIBLE, revoke.requireView().findViewById(R.id.content_layout).getVisibility());
        // Retry belongs to the error step only; the visible Revoke opens the Smart ID revoke dialog.
        assertEquals(View.GONE, revoke.requireView().findViewById(R.id.errorLayout).getVisibility());
        revoke.requireView().findViewById(R.id.revokeButton).performClick();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), SmartIdPaymentRevokeDialog.class, 3000));
    }

    /** The service is instrumented so that its clock is the looper's, which the test moves on 30 s. */
    @Test
    @Config(instrumentedPackages = "ua.renlalix.cb.utils.services.impl")
    public void revokeWhoseStatusStaysWaitShowsTheStatusError() {
        // Every poll answers "wait", so the status never settles.
        Backend.answer("/api/payments/R3/cancel/pdf/P1", "{\"status\":\"wait\"}");
        PaymentRevokeFragment revoke = openRevoke();
        // Moving the main looper 31 seconds passes the 30-second limit; Ui.idle then lets the
        // error step render.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Ui.idle(2000);

        assertEquals(View.VISIBLE, revoke.requireView().findViewById(R.id.errorLayout).getVisibility());
        // The error message is the first child of errorLayout.
        TextView error = (TextView) ((ViewGroup) revoke.requireView().findViewById(R.id.errorLayout)).getChildAt(0);
        assertEquals(revoke.getString(R.string.payment_revoke_get_request_error_text), error.getText().toString());
    }

    @Test
    public void revokeWhosePollFailsShowsTheStatusError() {
        // An HTTP 500 fails the poll itself; no clock movement is needed, because the error is
        // already shown when openRevoke returns.
        Backend.answer("/api/payments/R3/cancel/pdf/P1", new MockResponse().setResponseCode(500).setBody("unavailable"));
        PaymentRevokeFragment revoke = openRevoke();

        assertEquals(View.VISIBLE, revoke.requireView().findViewById(R.id.errorLayout).getVisibility());
        TextView error = (TextView) ((ViewGroup) revoke.requireView().findViewById(R.id.errorLayout)).getChildAt(0);
        assertEquals(revoke.getString(R.string.payment_revoke_get_request_error_text), error.getText().toString());
    }

    /** Opens the payment from the module and picks Revoke in its menu. */
    private static PaymentRevokeFragment openRevoke() {
        Backend.answer("/api/payments/R3/info", PAYMENT);
        Backend.answer("/api/payments/R3/cancel/pdf", "{\"pdf_id\":\"P1\"}");
        HomeActivity activity = ZenveRelDialogTest.moduleScreen(new Gson().fromJson(ZenveRelDialogTest.COMPANY, Company.class));
        Map<String, Object> args = new HashMap<>();
        args.put("name", "payments");
        args.put("payload", PAYMENT);
        ZenveRelDialogTest.callFlutter("open_module", args, new Object[1]);
        PaymentFragment payment = Ui.await(activity.getSupportFragmentManager(), PaymentFragment.class, 5000);
        // Gives the payment info request time to load before the menu is used.
        Ui.idle(2000);

        // The more button opens the menu, and Revoke is picked from the payment's child fragments
        // by its label.
        payment.requireView().findViewById(R.id.moreButton).performClick();
        Ui.idle(500);
        ZenveRelDialogTest.pick(payment.getChildFragmentManager(), payment.getString(R.string.revoke));
        PaymentRevokeFragment revoke = Ui.await(activity.getSupportFragmentManager(), PaymentRevokeFragment.class, 5000);
        assertNotNull(revoke);
        Ui.idle(2000);
        return revoke;
    }
}

/*
 * Follows a createPaymentByInvoice call from the Dart side through to the payment form. The
 * backend is first primed with the invoice's payment-info answer, then a user is signed in with a
 * company and routed to the module screen. The call carries documentId and docsCookie, and native
 * must request /journal/v2/payment-info/555 and open NewPaymentByRequisitesFragment, whose shown
 * text must include the payment destination. The cached engine is removed before the class and
 * after the test.
 */
package ua.renlalix.cb.ui.get_invoice_payment;

import android.provider.Settings;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.payment.injection.NewPaymentByRequisitesFragment;
import app.screens3.CompaniesScreen;
import app.statement.view.StatementViewTest;
import app.statements.accounts.StatementsAccountsTest;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Paying an incoming invoice (jobs-ui 13): the Flutter call loads the invoice's payment and opens the payment form with it. */
@RunWith(RobolectricTestRunner.class)
public class InvoicePaymentTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @After
    public void dropEngine() {
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @Test
    public void theInvoicePaymentOpensInThePaymentForm() {
        // Registers the JSON served for this path; 555 must match the documentId sent below.
        Backend.answer("/journal/v2/payment-info/555", "{\"invoiceId\":\"555\",\"details\":{\"payment_amount\":\"360.00\","
                + "\"payment_ccy\":\"UAH\",\"recipient_account\":\"UA903052992990004149123456789\",\"payment_naming\":\"TOV VESNA\","
                + "\"recipient_nceo\":\"87654321\",\"payment_destination\":\"oplata rakhunku 42\"}}");
        // Gives the device an ANDROID_ID, as in the other module tests.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0f1e2d3c4b5a6978");
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(StatementsAccountsTest.company());
        // The user is set after signedInWithCompany and before routing, so the module screen opens
        // instead of the login.
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("7", "c7", "Test User", false,
                "1234567890", null, null, null, "380500000000", "UA", null));
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new CompaniesScreen());
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 5000));
        Map<String, Object> args = new HashMap<>();
        args.put("documentId", "555");
        args.put("docsCookie", "d0cs");

        // Sent without a Result, so no reply is checked, only the form that opens.
        new MethodChannel(FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger(),
                "privat24business_method_channel").invokeMethod("createPaymentByInvoice", args);

        NewPaymentByRequisitesFragment form = Ui.await(activity.getSupportFragmentManager(), NewPaymentByRequisitesFragment.class, 5000);
        // The form alone is not enough: the payment-info request must also have reached the
        // backend.
        assertFalse(Backend.requests("/journal/v2/payment-info/555").isEmpty());
        assertNotNull(form);
        // 1500 before reading the texts lets the form fill from the loaded details.
        Ui.idle(1500);
        String shown = StatementViewTest.texts(form.requireView());
        // The payment_destination value must appear among the form's texts; the assert message
        // prints everything shown.
        assertTrue(shown, shown.contains("oplata rakhunku 42"));
    }
}

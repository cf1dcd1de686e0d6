/*
 * Robolectric tests for the own-accounts payment screen, which the module bridge opens for a
 * signed-in company. Each test first registers mock-backend answers, then signs in, opens the
 * module, waits for the fragment and reads its private binding. The first test picks a payer and a
 * recipient through two account dialogs, types an amount and presses the second button. It then
 * checks the one create request the server recorded. The second test needs only the account and
 * card answers and checks that the button bar is shown.
 */
package jalrerex;

import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.accountselect.AccountSelectDialog;
import app.payment.injection.NewPaymentByRequisitesTest;
import app.statements.accounts.StatementsAccountsTest;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.NewPaymentBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A payment between the company's own accounts (jobs-ui 4). */
@RunWith(RobolectricTestRunner.class)
public class JalreRexTest {

    /**
     * Two UAH accounts of one company, with the same mfo. The save test expects the first
     * account's BSC_E_ACC as payer and the second's as recipient, even though it picks the first
     * entry in each dialog.
     */
    static final String ACCOUNTS = "{\"ACCOUNTS\":[{\"ACC\":\"26007233566001\",\"BSC_E_ACC\":\"UA213223130000026007233566001\",\"CCY\":\"UAH\","
            + "\"mfo\":\"322313\",\"BSC_PR_S\":\"a\",\"STATE\":\"1\",\"Z_NAME\":\"Tov Romashka\",\"label\":\"main\"},"
            + "{\"ACC\":\"26501233566002\",\"BSC_E_ACC\":\"UA653223130000026501233566002\",\"CCY\":\"UAH\","
            + "\"mfo\":\"322313\",\"BSC_PR_S\":\"a\",\"STATE\":\"1\",\"Z_NAME\":\"Tov Romashka\",\"label\":\"reserve\"}]}";

    /**
     * Runs once per class, before any activity is built, so the app's network graph already reads
     * the mock server's address. Each call also clears the answers and requests left by earlier
     * classes.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Reads the fragment's private "binding" field by reflection. Renaming that field makes
     * getDeclaredField throw NoSuchFieldException and fails both tests.
     */
    static NewPaymentBinding binding(JalreRexFragment fragment) throws Exception {
        java.lang.reflect.Field field = JalreRexFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (NewPaymentBinding) field.get(fragment);
    }

    @Test
    public void paymentToOwnAccountIsSavedWithBothAccounts() throws Exception {
        // Answers go in before sign-in because the screen loads accounts and cards as soon as it
        // opens; paths are matched without their query.
        Backend.answer("/api/accounts/v2", ACCOUNTS);
        Backend.answer("/api/cards/", "[]");
        Backend.answer("/api/payments/docnum/", "{\"message\":\"22\"}");
        Backend.answer("/api/payments/pred", "{}");
        Backend.answer("/api/payments/create/v2", "{\"payment_ref\":\"R4\"}");
        // The info path carries the payment_ref "R4" that the create answer returns, so the flow
        // after saving can find its payment.
        Backend.answer("/api/payments/R4/info", "{\"payment_ref\":\"R4\",\"document_number\":\"22\",\"payment_status_short\":\"n\","
                + "\"internal_type\":\"nbu\",\"level_sign\":{}}");
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(NewPaymentByRequisitesTest.company());
        Privat24App.getAppComponent().getFlutterModule().openModule(NativeModule.CREATE_PAYMENT_TO_MY_ACCOUNT, NewPaymentByRequisitesTest.company());
        // Waits up to 5000 ms for the fragment, then idles so the account and card loads finish
        // before the binding is read.
        JalreRexFragment fragment = Ui.await(activity.getSupportFragmentManager(), JalreRexFragment.class, 5000);
        assertNotNull(fragment);
        Ui.idle(2000);
        NewPaymentBinding binding = binding(fragment);
        TextView title = binding.titleView.findViewById(R.id.title_text);
        assertEquals(fragment.getString(R.string.action_text_payment_to_your_account_card), title.getText().toString());

        // Each hint click opens an AccountSelectDialog in the fragment's child manager, found by
        // its TAG. The idle lets that dialog attach before pickFirst uses it.
        binding.hintSecond.performClick();
        Ui.idle(500);
        NewPaymentByRequisitesTest.pickFirst(fragment.getChildFragmentManager().findFragmentByTag(AccountSelectDialog.TAG));
        binding.hintView.performClick();
        Ui.idle(500);
        NewPaymentByRequisitesTest.pickFirst(fragment.getChildFragmentManager().findFragmentByTag(AccountSelectDialog.TAG));
        // The typed "500.00" must come back unchanged as payment_amount in the create body.
        binding.includedAmount.sumEdit.setText("500.00");
        binding.includedButtons.secondButton.performClick();
        Ui.idle(3000);

        // Exactly one create request is expected; a second submit would make the size 2 and fail
        // here.
        List<RecordedRequest> created = Backend.requests("/api/payments/create/v2");
        assertEquals(1, created.size());
        String body = created.get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"payer_account\":\"UA213223130000026007233566001\"")
                && body.contains("\"recipient_account\":\"UA653223130000026501233566002\"") && body.contains("\"payment_amount\":\"500.00\""));
        // After a successful create, a MessageDialogFragment must be showing in the fragment's
        // child manager.
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG));
    }

    @Test
    public void withAutoSignOffTheButtonBarIsShown() throws Exception {
        Backend.answer("/api/accounts/v2", ACCOUNTS);
        Backend.answer("/api/cards/", "[]");
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(NewPaymentByRequisitesTest.company());
        Privat24App.getAppComponent().getFlutterModule().openModule(NativeModule.CREATE_PAYMENT_TO_MY_ACCOUNT, NewPaymentByRequisitesTest.company());
        JalreRexFragment fragment = Ui.await(activity.getSupportFragmentManager(), JalreRexFragment.class, 5000);
        assertNotNull(fragment);
        Ui.idle(2000);
        assertEquals(View.VISIBLE, binding(fragment).buttonsLayout.getVisibility());
    }
}

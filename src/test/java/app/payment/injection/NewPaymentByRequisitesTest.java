/*
 * Builds and saves payments by requisites from two entry points: openModule for a signed-in
 * company, and a createPaymentByRequisites call from the module that carries the payment as JSON.
 * The static helpers are shared with the other payment tests. signedIn sets the accounts and
 * document number answers and signs in, binding reads the form's private view binding, and
 * payFromFirstAccountAndPress picks the only payer account and presses a button by its text. Each
 * case answers its endpoints, opens the form, types or passes values, then checks the create
 * request body, the reply to the module or the bank name shown for the recipient account. The
 * cached engine and the pending module result are reset after each case so nothing carries over
 * into the next.
 */
package app.payment.injection;

import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.accountselect.AccountSelectDialog;
import app.payment.inject.PaymentTest;
import app.payments.PaymentsTest;
import app.statements.accounts.StatementsAccountsTest;
import io.flutter.embedding.engine.FlutterEngineCache;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.FragmentNewPaymentBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;
import zenverel.ZenveRelDialogTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A new payment by requisites (jobs-ui 4): the form, the payer account, save. */
@RunWith(RobolectricTestRunner.class)
public class NewPaymentByRequisitesTest {

    /**
     * Parsed again by company() on each call, so every caller gets its own Company instance.
     */
    public static final String COMPANY = "{\"id\":\"77\",\"name\":\"Tov Romashka\",\"crf\":\"12345678\",\"Type\":\"jur\","
            + "\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}";
    /**
     * The only payer account: its BSC_E_ACC is the payer IBAN a saved payment must carry, and
     * pickFirst selects it, being row 0.
     */
    public static final String ACCOUNTS = "{\"ACCOUNTS\":[{\"ACC\":\"26007233566001\",\"BSC_E_ACC\":\"UA213223130000026007233566001\","
            + "\"CCY\":\"UAH\",\"mfo\":\"322313\",\"BSC_PR_S\":\"a\",\"STATE\":\"1\",\"Z_NAME\":\"Tov Romashka\",\"label\":\"main\"}]}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @After
    public void dropEngine() {
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    /** A form opened from the module and left unsaved keeps its result pending; the next case must not answer it. */
    @After
    public void dropPendingResult() {
        ModuleChannelBridge.pendingReferenceResult.set(null);
    }

    /** Signs in with the company, with the recipient typed in by hand when manual is set, and answers the payer accounts. */
    public static HomeActivity signedIn(boolean manualRecipient) {
        Backend.answer("/api/accounts/v2", ACCOUNTS);
        // The docnum answer 18 is the number the save message shows in the first case.
        Backend.answer("/api/payments/docnum/", "{\"message\":\"18\"}");
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(company());
        // allow_iban is written with commit, so it is stored before this method returns and before
        // any form reads it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("allow_iban", manualRecipient).commit();
        return activity;
    }

    public static Company company() {
        return new Gson().fromJson(COMPANY, Company.class);
    }

    /**
     * The binding field is private and is read by reflection; a missing or renamed field surfaces
     * as an AssertionError, so callers need no checked exception.
     */
    public static FragmentNewPaymentBinding binding(NewPaymentByRequisitesFragment fragment) {
        try {
            java.lang.reflect.Field field = NewPaymentByRequisitesFragment.class.getDeclaredField("binding");
            field.setAccessible(true);
            return (FragmentNewPaymentBinding) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the first row of a list dialog. */
    public static void pickFirst(Fragment dialog) {
        // The dialog's first RecyclerView is laid out by hand at a fixed size so that row 0 has a
        // view holder to click.
        RecyclerView list = PaymentsTest.find(dialog.requireView(), RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.idle(500);
    }

    /** Chooses the payer account in its dialog and presses the form's button with the given text. */
    public static void payFromFirstAccountAndPress(NewPaymentByRequisitesFragment fragment, String button) {
        FragmentNewPaymentBinding binding = binding(fragment);
        // Clicking recipientHint opens AccountSelectDialog in the form's child manager, and
        // pickFirst takes its first account.
        binding.recipientHint.performClick();
        Ui.idle(500);
        pickFirst(fragment.getChildFragmentManager().findFragmentByTag(AccountSelectDialog.TAG));
        // Every child whose gathered text, trimmed, equals the label is clicked; if none matches
        // nothing is pressed, and the caller's later checks fail.
        for (int i = 0; i < binding.buttonsContainer.getChildCount(); i++) {
            if (PaymentTest.texts(binding.buttonsContainer.getChildAt(i)).trim().equals(button)) {
                binding.buttonsContainer.getChildAt(i).performClick();
            }
        }
        // The long idle lets the save request, its follow-up calls and the result dialog finish
        // before the caller checks them.
        Ui.idle(3000);
    }

    /** A saved payment to an account of bank 305299, whose stored bank text is given. */
    private static FragmentNewPaymentBinding savedPaymentToTheStoredBank(String documentNumber, String storedBankText) {
        // Passes manual entry and a payment whose recipient_ifi is 305299, so the title starts
        // with the stored bank text given.
        return binding(openedFromTheModule(documentNumber, true,
                "{\"payment_naming\":\"Tov Vesna\",\"recipient_nceo\":\"87654321\",\"recipient_ifi\":\"305299\","
                + "\"recipient_ifi_text\":\"" + storedBankText + "\",\"recipient_account\":\"UA903052992990004149123456789\",\"payment_ccy\":\"UAH\"}"));
    }

    /**
     * Opens the form of a payment that the module passes in, with the recipient typed in by hand when manual is set,
     * and waits for it; the form's document number is answered as given.
     */
    private static NewPaymentByRequisitesFragment openedFromTheModule(String documentNumber, boolean manualRecipient, String payment) {
        Backend.answer("/api/accounts/v2", ACCOUNTS);
        Backend.answer("/api/payments/docnum/", "{\"message\":\"" + documentNumber + "\"}");
        HomeActivity activity = ZenveRelDialogTest.moduleScreen(company());
        // Only true writes the preference; false leaves whatever value is already stored.
        if (manualRecipient) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("allow_iban", true).commit();
        }
        Map<String, Object> args = new HashMap<>();
        args.put("payment", payment);
        args.put("paymentSource", "{\"systemSource\":\"v3\",\"howCreate\":8}");

        // The reply slot is not read here; cases that need the answer call callFlutter themselves.
        ZenveRelDialogTest.callFlutter("createPaymentByRequisites", args, new Object[1]);
        NewPaymentByRequisitesFragment fragment = Ui.await(activity.getSupportFragmentManager(), NewPaymentByRequisitesFragment.class, 5000);
        assertNotNull(fragment);
        Ui.idle(2000);
        return fragment;
    }

    @Test
    public void createPaymentByRequisitesSavesTheTypedPayment() {
        Backend.answer("/api/payments/pred", "{}");
        Backend.answer("/api/payments/create/v2", "{\"payment_ref\":\"R9\"}");
        Backend.answer("/api/payments/R9/info", "{\"payment_ref\":\"R9\",\"document_number\":\"18\",\"payment_amount\":\"250.00\","
                + "\"payment_status_short\":\"n\",\"internal_type\":\"nbu\",\"level_sign\":{}}");
        HomeActivity activity = signedIn(true);
        // Opens the form through the module entry in the signed-in activity instead of through a
        // call from the documents module.
        Privat24App.getAppComponent().getFlutterModule().openModule(NativeModule.CREATE_PAYMENT_BY_REQUISITES, company());
        NewPaymentByRequisitesFragment fragment = Ui.await(activity.getSupportFragmentManager(), NewPaymentByRequisitesFragment.class, 5000);
        assertNotNull(fragment);
        Ui.idle(2000);
        FragmentNewPaymentBinding binding = binding(fragment);

        binding.destinationLayout.recipientNameInput.getEditText().setText("Tov Vesna");
        binding.destinationLayout.recipientEdrpouInput.getEditText().setText("87654321");
        binding.destinationLayout.recipientAccountInput.getEditText().setText("UA903052992990004149123456789");
        binding.amountLayout.amountEditText.setText("250.00");
        binding.amountLayout.structEditText.setText("oplata za tovar");
        payFromFirstAccountAndPress(fragment, "Save");

        List<RecordedRequest> created = Backend.requests("/api/payments/create/v2");
        // The last recorded create request is the one this case sent.
        String body = created.get(created.size() - 1).getBody().readUtf8();
        // Every value must appear in the body: the payer IBAN from ACCOUNTS, then the recipient
        // account, code, name, amount and purpose typed above.
        for (String value : new String[]{"UA213223130000026007233566001", "UA903052992990004149123456789", "87654321",
                "Tov Vesna", "250.00", "oplata za tovar"}) {
            assertTrue(body, body.contains(value));
        }
        MessageDialogFragment done = (MessageDialogFragment) fragment.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        assertNotNull(done);
        // The message shows document number 18 from the docnum answer.
        assertTrue(PaymentTest.texts(done.requireView()).contains("18"));
    }

    @Test
    public void flutterPaymentByRequisitesIsSavedAndItsResultAnswered() {
        Backend.answer("/api/payments/pred", "{}");
        Backend.answer("/api/payments/create/v2", "{\"payment_ref\":\"R8\"}");
        Backend.answer("/api/payments/R8/info", "{\"payment_ref\":\"R8\",\"document_number\":\"19\",\"payment_amount\":\"75.50\","
                + "\"payment_status_short\":\"n\",\"internal_type\":\"nbu\",\"level_sign\":{}}");
        Backend.answer("/api/accounts/v2", ACCOUNTS);
        Backend.answer("/api/payments/docnum/", "{\"message\":\"19\"}");
        HomeActivity activity = ZenveRelDialogTest.moduleScreen(company());
        Map<String, Object> args = new HashMap<>();
        args.put("payment", "{\"recipient_naming\":\"Tov Vesna\",\"payment_naming\":\"Tov Vesna\",\"recipient_nceo\":\"87654321\","
                + "\"recipient_account\":\"UA903052992990004149123456789\",\"payment_amount\":\"75.50\",\"payment_ccy\":\"UAH\","
                + "\"payment_destination\":\"za poslugy\"}");
        args.put("paymentSource", "{\"systemSource\":\"v3\",\"howCreate\":8}");
        // The bridge writes the module's answer into reply[0]; a saved form is expected to answer
        // with isSaved true.
        Object[] reply = {null};

        ZenveRelDialogTest.callFlutter("createPaymentByRequisites", args, reply);
        NewPaymentByRequisitesFragment fragment = Ui.await(activity.getSupportFragmentManager(), NewPaymentByRequisitesFragment.class, 5000);
        assertNotNull(fragment);
        Ui.idle(2000);
        payFromFirstAccountAndPress(fragment, "Save");

        List<RecordedRequest> created = Backend.requests("/api/payments/create/v2");
        String body = created.get(created.size() - 1).getBody().readUtf8();
        assertTrue(body, body.contains("\"payment_destination\":\"za poslugy\"") && body.contains("75.50"));
        // String.valueOf turns a missing reply into the text null, so the check fails with a
        // message instead of throwing.
        assertTrue(String.valueOf(reply[0]), String.valueOf(reply[0]).contains("\"isSaved\":true"));
        // After answering the module, the form removes itself.
        assertFalse(fragment.isAdded());
    }

    @Test
    public void typingAnAccountOfAnotherBankShowsThatBanksName() {
        // The lookup is answered for code 322313, which appears inside the account typed below;
        // the title must change from the stored text to the name looked up.
        Backend.answer("/api/payments/mfo/322313", "[{\"recipient_ifi_text_t\":\"Bank Test\"}]");
        FragmentNewPaymentBinding binding = savedPaymentToTheStoredBank("20", "Bank Old");
        assertEquals("Bank Old", binding.destinationLayout.recipientTitleText.getText().toString());

        binding.destinationLayout.recipientAccountInput.getEditText().setText("UA213223130000026007233566002");
        // The idle lets the bank lookup answer and the title update.
        Ui.idle(2000);
        assertEquals("Bank Test", binding.destinationLayout.recipientTitleText.getText().toString());
    }

    @Test
    public void aPaymentToACardShowsItsStoredBankText() {
        NewPaymentByRequisitesFragment fragment = openedFromTheModule("21", false,
                "{\"payment_naming\":\"Tov Vesna\",\"recipient_nceo\":\"87654321\",\"recipient_ifi_text\":\"Bank Card\","
                + "\"recipient_card\":\"4149499912345678\",\"payment_ccy\":\"UAH\"}");
        // Neither an account nor a lookup answer is involved, so the title can come only from
        // recipient_ifi_text.
        assertEquals("Bank Card", binding(fragment).destinationLayout.recipientTitleText.getText().toString());
    }

    @Test
    public void retypingAnAccountOfTheStoredBankShowsItsNameAgain() {
        Backend.answer("/api/payments/mfo/305299", "[{\"recipient_ifi_text_t\":\"Bank Vesna\"}]");
        FragmentNewPaymentBinding binding = savedPaymentToTheStoredBank("22", "Bank Vesna");
        // The last digit is erased and typed again.
        binding.destinationLayout.recipientAccountInput.getEditText().setText("UA90305299299000414912345678");
        // The shortened account is left to settle first, so the retyped one triggers a new lookup
        // for 305299, answered above.
        Ui.idle(1000);
        binding.destinationLayout.recipientAccountInput.getEditText().setText("UA903052992990004149123456789");
        Ui.idle(2000);
        assertEquals("Bank Vesna", binding.destinationLayout.recipientTitleText.getText().toString());
    }
}

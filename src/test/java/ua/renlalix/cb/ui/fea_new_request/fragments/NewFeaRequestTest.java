/*
 * Opens the new FEA buy form for a company, types an amount and a purpose, and checks the requests
 * the form sends. openBuyForm registers every answer the form needs, starts the home activity,
 * puts a user in the session, selects a company and opens the form through the module bridge. fill
 * then types into the loaded form and returns its binding. Saving is checked through the recorded
 * saveOrEdit body and the forecast call. Signing is checked through the sign dialog and the
 * content and sign calls made with the id that saveOrEdit returns, and the commission through the
 * text the form computes.
 */
package ua.renlalix.cb.ui.fea_new_request.fragments;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.FragmentNewFeaRequestBinding;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A new FEA buy request (jobs-ui 9, 6): "create_fea_buy_order" opens the form with the rates and the company's
 * accounts; the amount and purpose the user types are saved, or the request is created, its content fetched and
 * signed with Smart ID, and the signature sent for the order.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFeaRequestTest {

    /**
     * Started once for the class; each test only registers answers on it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void theTypedAmountAndPurposeAreSaved() {
        NewFeaRequestFragment form = openBuyForm();
        FragmentNewFeaRequestBinding binding = fill(form, "1500");

        binding.saveButton.performClick();
        // Long enough for the save, the forecast request and the closing of the form to finish.
        Ui.idle(2500);

        // The amounts go as plain numbers, not as the grouped text with currency the form shows.
        String saved = lastBody("/api/order/v2/payment/saveOrEdit");
        // 61430.63 is the stubbed calcSumFromWithCommission: 1500 × 40.75 = 61125, plus the 305.63
        // commission.
        assertTrue(saved, saved.contains("\"userSumTo\":\"1500\"") && saved.contains("\"userSumFrom\":\"61430.63\"")
                && saved.contains("\"reason\":\"Import of goods\""));
        assertFalse(Backend.requests("/api/order/v2/payment/forecast").isEmpty());
        // After saving, the form is no longer attached.
        assertFalse(form.isAdded());
    }

    @Test
    public void signingCreatesTheOrderFetchesItsContentAndSendsItsSignature() {
        // Registered before the form opens, so they are in place when signing reaches them; both
        // use 777, the innerId that saveOrEdit answers with.
        Backend.answer("/api/order/v2/payment/content/777", "{\"data\":{\"content\":\"order-777-content\"}}");
        Backend.answer("/api/order/v2/payment/sign/777", "{}");
        NewFeaRequestFragment form = openBuyForm();
        FragmentNewFeaRequestBinding binding = fill(form, "1500");

        binding.signButton.performClick();
        Ui.idle(1500);
        // The sign dialog is added to the form's parent manager, so it is looked up there by its
        // tag.
        Fragment dialog = form.getParentFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG);
        assertNotNull(dialog);
        SmartIdBaseBinding sign = DataBindingUtil.getBinding(dialog.requireView());
        // The sign container must show before the password is typed.
        assertEquals(View.VISIBLE, sign.signContainer.getVisibility());
        sign.passwordEdit.setText("Abcdef12");
        sign.signButton.performClick();
        // Covers the whole chain of saving, fetching the content and sending the signature.
        Ui.idle(3000);

        assertTrue(lastBody("/api/order/v2/payment/saveOrEdit").contains("\"userSumTo\":\"1500\""));
        // The numeric id the server gave the order names it in the following calls.
        assertFalse(Backend.requests("/api/order/v2/payment/content/777").isEmpty());
        assertEquals(SignedInModule.SIGNATURE, lastBody("/api/order/v2/payment/sign/777"));
        // The success panel shows once the signature was sent and answered.
        assertEquals(View.VISIBLE, sign.successLayout.getRoot().getVisibility());
    }

    @Test
    public void theCommissionIsTheTariffOfTheSumAtTheNbuRate() {
        NewFeaRequestFragment form = openBuyForm();
        // The stubbed clarifySum answer is fixed for 1500, with commission 305.63, so the checked
        // 153.94 cannot come from it. It holds only with the sale row's nbuRate of 41.05, since
        // 3.75 × 41.12 would give 154.20.
        FragmentNewFeaRequestBinding binding = fill(form, "750");

        // 750 USD at 0.5 % is 3.75 USD, at the NBU rate of 41.05 that is 153.94 UAH.
        assertTrue(binding.commission2.getText().toString(), binding.commission2.getText().toString().startsWith("153.94"));
    }

    /** Signs in as a company's user and opens the buy form through the Flutter bridge. */
    private static NewFeaRequestFragment openBuyForm() {
        // The FEA key exchange answers before the payments sign-in that follows it.
        Backend.answer("/api/v2/extauth/fea", "{\"data\":\"fea-key\"}");
        // The FEA service keeps its payments session in the P24FEA_Orders cookie, which later calls find.
        Backend.answer("/api/order/v2/payment/auth", new MockResponse().setHeader("Content-Type", "application/json")
                .addHeader("Set-Cookie", "P24FEA_Orders=fea-session; Path=/")
                .setBody("{\"data\":{\"ekbIdJurStr\":\"e1\"},\"salePossibility\":true,\"purchaseContractPossibility\":true,"
                        + "\"purchaseNoContractPossibility\":true,\"conversionPossibility\":true}"));
        // One USD purchase row and one sale row, each with its own commercial rate, NBU rate and
        // order limits.
        Backend.answer("/api/order/v2/payment/exchangeRates", "{\"data\":{\"isTradeSessionOpen\":true,\"exchangeRates\":["
                + "{\"currency\":\"USD\",\"operationType\":\"purchase\",\"commerceRate\":40.75,\"nbuRate\":41.12,\"minOrderSum\":1,\"maxOrderSum\":1000000},"
                + "{\"currency\":\"USD\",\"operationType\":\"sale\",\"commerceRate\":41.35,\"nbuRate\":41.05,\"minOrderSum\":1,\"maxOrderSum\":1000000}]}}");
        // Two accounts of the company, one in UAH and one in USD, for the form to offer.
        Backend.answer("/api/accounts/v2", "{\"ACCOUNTS\":[{\"ACC\":\"26007233566001\",\"BSC_E_ACC\":\"UA213223130000026007233566001\","
                + "\"CCY\":\"UAH\",\"mfo\":\"322313\",\"BSC_PR_S\":\"a\",\"STATE\":\"1\",\"Z_NAME\":\"Test LLC\"},"
                + "{\"ACC\":\"26004149123456\",\"BSC_E_ACC\":\"UA903052990000026004149123456\",\"CCY\":\"USD\",\"mfo\":\"305299\","
                + "\"BSC_PR_S\":\"a\",\"STATE\":\"1\",\"Z_NAME\":\"Test LLC\"}]}");
        // A fixed answer whatever amount is asked; its figures match a buy of 1500 at 40.75 with a
        // 0.5 tariff.
        Backend.answer("/api/order/v2/payment/clarifySum", "{\"data\":{\"calcSumFrom\":61125,\"calcSumFromWithCommission\":61430.63,"
                + "\"calcSumTo\":1500,\"calcSumToWithCommission\":1500,\"actualCourse\":40.75,\"commission\":305.63,\"tariff\":0.5}}");
        // 777 is the order id that the content and sign paths are built from, and 15 its document
        // number.
        Backend.answer("/api/order/v2/payment/saveOrEdit", "{\"data\":{\"innerId\":777,\"numDoc\":15}}");
        Backend.answer("/api/order/v2/payment/forecast", "{\"data\":{}}");
        SignedInModule.answerSigningKey();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The login screen showing means the activity has started; only then is the user put into
        // the session.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        AppComponent graph = Privat24App.getAppComponent();
        // A signed-in user must be in the session before the module opens.
        graph.getUserSession().setUser(new UserEntity("u1", "c1", "Test User", false, "1234567890",
                null, null, null, "380000000000", "ua", null));
        // The company carries a signing scheme as well as its ids.
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\",\"crf\":\"12345678\",\"Type\":\"company\","
                + "\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}", Company.class);
        // The company is selected first, then the buy-order module is opened for it.
        graph.getFlutterModule().selectCompany(company);
        graph.getFlutterModule().openModule(NativeModule.CREATE_FEA_BUY_ORDER, company);
        NewFeaRequestFragment form = Ui.await(activity.getSupportFragmentManager(), NewFeaRequestFragment.class, 5000);
        assertNotNull(form);
        // Lets the rates, accounts and sum requests answer before the form is used.
        Ui.idle(2500);
        return form;
    }

    /** Types the amount to buy and the purpose into the loaded form. */
    private static FragmentNewFeaRequestBinding fill(NewFeaRequestFragment form, String amount) {
        FragmentNewFeaRequestBinding binding = DataBindingUtil.getBinding(form.requireView());
        // The container shows only once the form has loaded.
        assertEquals(View.VISIBLE, binding.container.getVisibility());
        // The amount field keeps its currency after the number; the user types over the number.
        String shown = binding.sourceAmount.getText().toString();
        // Only the characters before the first space are replaced, so whatever follows stays; the
        // shown text must hold a space, since with none indexOf gives -1 and the replace throws.
        binding.sourceAmount.getText().replace(0, shown.indexOf(' '), amount);
        binding.destination.setText("Import of goods");
        // Gives the form time to recalculate from the new amount.
        Ui.idle(1000);
        return binding;
    }

    private static String lastBody(String path) {
        List<RecordedRequest> requests = Backend.requests(path);
        // An empty list fails, with the path as the message.
        assertFalse(path, requests.isEmpty());
        // The newest request on the path is the one checked.
        return requests.get(requests.size() - 1).getBody().readUtf8();
    }
}

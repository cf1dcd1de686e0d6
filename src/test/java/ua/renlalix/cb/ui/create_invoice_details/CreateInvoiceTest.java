/*
 * Robolectric tests drive invoice creation started by the embedded Flutter module through its
 * method channel. The cached engine named module_engine is removed before the class and after each
 * test, so the engine fetched after the companies screen opens belongs to that test. Each test
 * answers backend endpoints and signs in with a company, then sends createElectronicDocument from
 * the Dart side. It then fills the details form, picks a counterparty found by its code, and
 * continues to the products step. Channel replies land in one-element arrays so the tests can
 * check what Dart receives.
 */
package ua.renlalix.cb.ui.create_invoice_details;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.invoice.CreateInvoiceProductFragment;
import app.screens3.CompaniesScreen;
import app.statements.accounts.StatementsAccountsTest;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.CardDetailsBinding;
import ua.renlalix.cb.databinding.CreateInvoiceDetailsBinding;
import ua.renlalix.cb.databinding.InvoiceProductBinding;
import ua.renlalix.cb.databinding.SearchBinding;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.search_invoice_agent_fragment.SearchInvoiceAgentsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Creating an invoice (jobs-ui 13): details, a counterparty found by its code, products, then the document is created. */
@RunWith(RobolectricTestRunner.class)
public class CreateInvoiceTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        // Removing the engine here as well means a cached engine from an earlier test class is
        // never reused by the first test.
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @After
    public void dropEngine() {
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @Test
    public void anInvoiceIsCreatedFromDetailsAndProducts() {
        // With maxDocNum 41 answered here, the details form's amount input is later asserted to
        // read "42".
        Backend.answer("/journal/v2/last-edi-number", "{\"maxDocNum\":\"41\"}");
        Backend.answer("/loader/v2/create", "{\"id\":\"123456789\",\"status\":\"ok\"}");
        Backend.answer("/api/v2/agentsearch/77", "{\"O\":[{\"OKPO_B\":\"87654321\",\"NAM_B_LAST\":\"TOV VESNA\","
                + "\"ACC_B\":\"UA903052992990004149123456789\",\"MFO_B\":\"305299\"}]}");
        // A fixed device id is written to secure settings before sign-in, so the app reads a set
        // value rather than an empty one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0f1e2d3c4b5a6978");
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(StatementsAccountsTest.company());
        // The session user is replaced after the company sign-in helper returns and before the
        // companies screen is opened.
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("7", "c7", "Test User", false,
                "1234567890", null, null, null, "380500000000", "UA", null));
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new CompaniesScreen());
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 5000));
        // The array starts as "unanswered", so a call that gets no reply can be told apart from a
        // success carrying null. An error stores only its message.
        Object[] reply = {"unanswered"};
        Map<String, Object> args = new HashMap<>();
        args.put("docsCookie", "d0cs");

        // The call is sent through the Dart-side messenger, so the host's channel handler receives
        // it as a call coming from Dart.
        new MethodChannel(FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger(),
                "privat24business_method_channel").invokeMethod("createElectronicDocument", args, new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        reply[0] = result;
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        reply[0] = message;
                    }

                    // notImplemented leaves the marker in place, so such an outcome fails the map
                    // check below.
                    @Override
                    public void notImplemented() {
                    }
                });

        CreateInvoiceDetailsFragment details = Ui.await(activity.getSupportFragmentManager(), CreateInvoiceDetailsFragment.class, 5000);
        assertNotNull(details);
        Ui.idle(1500);
        CreateInvoiceDetailsBinding form = (CreateInvoiceDetailsBinding) DataBindingUtil.getBinding(details.requireView());
        assertEquals(View.VISIBLE, form.scrollContainer.getVisibility());
        assertEquals("42", form.amountInput.getText().toString());
        assertEquals("Name of the supplier's representative", String.valueOf(form.contentRow.fromSupplierInput.getHint()));

        // A click on feeHint must open the counterparty search.
        form.feeHint.performClick();
        SearchInvoiceAgentsFragment search = Ui.await(activity.getSupportFragmentManager(), SearchInvoiceAgentsFragment.class, 5000);
        ((SearchBinding) DataBindingUtil.getBinding(search.requireView())).searchView.setQuery("87654321", false);
        Ui.idle(2000);
        RecyclerView results = ((SearchBinding) DataBindingUtil.getBinding(search.requireView())).resultsList;
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        // Row 0 exists only after the layout above. Otherwise findViewHolderForAdapterPosition
        // returns null and the click throws.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.idle(1500);

        form.saveButton.performClick();
        CreateInvoiceProductFragment products = Ui.await(activity.getSupportFragmentManager(), CreateInvoiceProductFragment.class, 5000);
        assertNotNull(products);
        Ui.idle(500);
        CardDetailsBinding productsView = (CardDetailsBinding) DataBindingUtil.getBinding(products.requireView());
        // An AT_MOST height lets the product list take only its content's height, up to 1920
        // pixels.
        productsView.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        productsView.list.layout(0, 0, 1080, 1920);
        InvoiceProductBinding row = (InvoiceProductBinding) DataBindingUtil.getBinding(productsView.list.getChildAt(0));
        // The row binding names the quantity field priceEdit and the price field quantityEdit.
        row.nameEdit.setText("Konsultatsiia");
        row.priceEdit.setText("2");
        row.quantityEdit.setText("150.00");
        Ui.idle(500);
        assertEquals("Price", String.valueOf(row.quantityEdit.getHint()));
        // The first sibling after firstText in its parent must show the VAT label.
        assertEquals("Without VAT", ((TextView) ((ViewGroup) productsView.firstText.getParent()).getChildAt(1)).getText().toString());

        productsView.button.performClick();
        Ui.idle(2000);

        // The first create request's body must hold both the product name and the counterparty
        // code.
        String created = Backend.requests("/loader/v2/create").get(0).getBody().readUtf8();
        assertTrue(created, created.contains("Konsultatsiia"));
        assertTrue(created, created.contains("87654321"));
        // The reply is passed as the message, so a failure shows what Dart actually got.
        assertTrue(String.valueOf(reply[0]), reply[0] instanceof Map);
        // A nine-character id is answered as the server gave it.
        assertEquals("123456789", ((Map<?, ?>) ((Map<?, ?>) reply[0]).get("document")).get("id"));
    }

    /** Dart's call to create a document, answered into reply[0], up to the products step. */
    private static CreateInvoiceProductFragment productsStep(HomeActivity activity, Object[] reply) {
        // Same steps as the first test without its assertions. Fragments are looked up with last
        // rather than await, because an earlier call can leave its own details and products
        // fragments in the manager.
        Map<String, Object> args = new HashMap<>();
        args.put("docsCookie", "d0cs");
        new MethodChannel(FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger(),
                "privat24business_method_channel").invokeMethod("createElectronicDocument", args, new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        reply[0] = result;
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        reply[0] = message;
                    }

                    @Override
                    public void notImplemented() {
                    }
                });
        Ui.idle(1500);
        CreateInvoiceDetailsFragment details = last(activity, CreateInvoiceDetailsFragment.class);
        CreateInvoiceDetailsBinding form = (CreateInvoiceDetailsBinding) DataBindingUtil.getBinding(details.requireView());
        form.feeHint.performClick();
        SearchInvoiceAgentsFragment search = Ui.await(activity.getSupportFragmentManager(), SearchInvoiceAgentsFragment.class, 5000);
        ((SearchBinding) DataBindingUtil.getBinding(search.requireView())).searchView.setQuery("87654321", false);
        Ui.idle(2000);
        RecyclerView results = ((SearchBinding) DataBindingUtil.getBinding(search.requireView())).resultsList;
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.idle(1500);
        form.saveButton.performClick();
        Ui.idle(1500);
        // Returns the newest products fragment, or null if none was added.
        return last(activity, CreateInvoiceProductFragment.class);
    }

    /** The most recently added fragment of the type on the activity. */
    private static <T> T last(HomeActivity activity, Class<T> type) {
        // Each match overwrites the previous one, so the last match in getFragments order is
        // returned, and null when there is none.
        T found = null;
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            found = type.isInstance(fragment) ? type.cast(fragment) : found;
        }
        return found;
    }

    @Test
    public void anUnsavedInvoiceIsAnsweredWhenDartStartsAnotherOne() {
        Backend.answer("/journal/v2/last-edi-number", "{\"maxDocNum\":\"41\"}");
        Backend.answer("/api/v2/agentsearch/77", "{\"O\":[{\"OKPO_B\":\"87654321\",\"NAM_B_LAST\":\"TOV VESNA\","
                + "\"ACC_B\":\"UA903052992990004149123456789\",\"MFO_B\":\"305299\"}]}");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0f1e2d3c4b5a6978");
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(StatementsAccountsTest.company());
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("7", "c7", "Test User", false,
                "1234567890", null, null, null, "380500000000", "UA", null));
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new CompaniesScreen());
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 5000));
        Object[] first = {"unanswered"};
        Object[] second = {"unanswered"};

        // Two document requests are started one after another, the first left unsaved at its
        // products step.
        assertNotNull(productsStep(activity, first));
        assertNotNull(productsStep(activity, second));

        // When Dart starts another invoice, the first call is answered with null, while the second
        // stays unanswered.
        assertNull(first[0]);
        assertEquals("unanswered", second[0]);
    }
}

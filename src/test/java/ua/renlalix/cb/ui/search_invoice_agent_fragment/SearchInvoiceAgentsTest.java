/*
 * Checks that a Flutter method call opens the invoice counterparty search, which queries the agent
 * search endpoint. It also checks that tapping a result replies to Flutter with that agent. The
 * test signs in with a company, sets the user, and opens the companies screen to bring up the
 * FlutterModuleFragment and its cached engine. It then calls showSearchInvoiceAgentDialog on the
 * engine's channel. The cached module_engine is removed before the class and after each test, so
 * every run builds a fresh engine with its channel handlers.
 */
package ua.renlalix.cb.ui.search_invoice_agent_fragment;

import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.screens3.CompaniesScreen;
import app.statements.accounts.StatementsAccountsTest;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.SearchBinding;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Finding an invoice counterparty (jobs-ui 13): the Flutter call opens the search, which asks for the agents. */
@RunWith(RobolectricTestRunner.class)
public class SearchInvoiceAgentsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        // An engine left in the cache by another test class would carry stale handlers, so it is
        // dropped before the first test.
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @After
    public void dropEngine() {
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @Test
    public void theFlutterCallSearchesTheCounterpartyByItsCode() {
        // The stubbed answer holds one agent with the same code, 87654321, that the call searches
        // for, so the first result is the one to check.
        Backend.answer("/api/v2/agentsearch/77", "{\"O\":[{\"OKPO_B\":\"87654321\",\"NAM_B_LAST\":\"TOV VESNA\","
                + "\"ACC_B\":\"UA903052992990004149123456789\",\"MFO_B\":\"305299\"}]}");
        // A fixed device id is written into secure settings, presumably because the signed-in flow
        // reads it; any fixed value works.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0f1e2d3c4b5a6978");
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(StatementsAccountsTest.company());
        // The user is set after signedInWithCompany returns, so the session holds a known user
        // when the module screen opens.
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("7", "c7", "Test User", false,
                "1234567890", null, null, null, "380500000000", "UA", null));
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new CompaniesScreen());
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 5000));
        // The argument map gives the field type and the code to search by. The name and account
        // fields are empty and isSupplier is false.
        Map<String, Object> args = new HashMap<>();
        args.put("typeField", "edrpou");
        args.put("name", "");
        args.put("edrpou", "87654321");
        args.put("account", "");
        args.put("isSupplier", false);

        // A one-element array lets the anonymous Result write back the reply. Success stores the
        // result and error stores the message, so a failure shows up as a cast error at the end.
        Object[] reply = {null};

        // The call goes out through the engine's Dart-side messenger on the app's channel name, so
        // it reaches the Android handler the same way a call from Dart would.
        new MethodChannel(FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger(),
                "privat24business_method_channel").invokeMethod("showSearchInvoiceAgentDialog", args, new MethodChannel.Result() {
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

        SearchInvoiceAgentsFragment search = Ui.await(activity.getSupportFragmentManager(), SearchInvoiceAgentsFragment.class, 5000);
        assertNotNull(search);
        Ui.idle(2000);
        List<RecordedRequest> requests = Backend.requests("/api/v2/agentsearch/");
        assertFalse(requests.isEmpty());
        // The typed code must be sent as the recipient_nceo query parameter of the first agent
        // search request.
        assertEquals("87654321", requests.get(0).getRequestUrl().queryParameter("recipient_nceo"));
        RecyclerView results = ((SearchBinding) DataBindingUtil.getBinding(search.requireView())).resultsList;
        // A fixed 1080 by 1920 layout makes the list bind its rows, so position 0 has a view
        // holder to click.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);

        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.idle(500);

        // The reply is a map whose entity entry is the chosen agent. Its edrpou and name must
        // match the stubbed agent.
        Map<?, ?> agent = (Map<?, ?>) ((Map<?, ?>) reply[0]).get("entity");
        assertEquals("87654321", agent.get("edrpou"));
        assertEquals("TOV VESNA", agent.get("name"));
    }
}

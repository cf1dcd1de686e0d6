/*
 * Robolectric test of the templates module. It signs in with a company, answers the template
 * service's sign-in and list calls, and opens the module. It checks that at least one list request
 * was made, that one template is shown and that the header title is right. It then selects the
 * third tab and checks that a favourites list request followed.
 */
package templates;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.statements.accounts.StatementsAccountsTest;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.TemplatesBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Payment templates (jobs-ui 5): the "templates" module lists the company's templates; a tab switches the list type. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesListTest {

    /**
     * One template; visibleMoreButton is the string "false", so there is no next page. The
     * constant is public, so it can be shared.
     */
    public static final String TEMPLATES = "{\"response\":{\"resultData\":{\"templates\":[{\"tmp_id\":\"t1\",\"tmp_name\":\"Orenda\","
            + "\"tmp_type\":\"m\",\"payment_amount\":\"1200.00\",\"payment_naming\":\"Tov Vesna\",\"update_dt\":\"01.12.2026 10:15:00\",\"payment_ccy\":\"UAH\","
            + "\"payer_account\":\"UA213223130000026007233566001\",\"recipient_account\":\"UA903052992990004149123456789\","
            + "\"recipient_nceo\":\"87654321\",\"payment_destination\":\"orenda\"}],"
            + "\"pagination\":{\"visibleMoreButton\":\"false\"}}}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void templatesModuleListsTheTemplates() {
        // The external key and the /tpm/auth answers let the template service sign in before any
        // list call.
        Backend.answer("/api/v2/extauth/tpm", "{\"data\":\"c00k1e\"}");
        Backend.answer("/tpm/auth", "{\"client_id\":\"cl1\"}");
        // Only the "all" list is answered; the favourites request later gets a 404 but is still
        // recorded.
        Backend.answer("/tpm/list/all", TEMPLATES);
        Company company = StatementsAccountsTest.company();
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(company);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();

        bridge.openModule(NativeModule.TEMPLATES, company);

        TemplatesFragment fragment = Ui.await(activity.getSupportFragmentManager(), TemplatesFragment.class, 5000);
        assertNotNull(fragment);
        Ui.idle(3000);
        // The prefix "/tpm/list/" matches a list request of any type.
        List<RecordedRequest> requests = Backend.requests("/tpm/list/");
        assertFalse(requests.isEmpty());
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = ((TemplatesBinding) DataBindingUtil.getBinding(fragment.requireView())).headerTitle.findViewById(R.id.title_text);
        assertEquals(fragment.getString(R.string.menu_templates), title.getText().toString());

        ((TemplatesBinding) DataBindingUtil.getBinding(fragment.requireView())).tabLayout.getTabAt(2).select();
        Ui.idle(2000);

        assertFalse(Backend.requests("/tpm/list/favorite").isEmpty());
    }
}

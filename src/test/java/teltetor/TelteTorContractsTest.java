/*
 * Robolectric test of the FEA contracts tab. It selects a company on the bridge and opens the FEA
 * module. It clicks the second chip to show the contracts fragment and checks the first-page list
 * request and the one listed contract. It then taps the contract and checks that the details
 * screen requested its totals by ref. Finally it checks the labels and the vertical order of the
 * rows. The private helpers find a view by type, read a view's y position and return the body of
 * the newest request for a path.
 */
package teltetor;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import fea.FeaTabsFragment;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.presentation.databinding.FeaContractDetailsBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.ui.fea.contracts.details.FeaContractDetailsFragment;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * FEA contracts (jobs-ui 9): the contracts tab of the "fea" module signs in to the contract service and lists the
 * company's contracts for the last three years; a tapped contract opens its details with its totals.
 */
@RunWith(RobolectricTestRunner.class)
public class TelteTorContractsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void theContractsAreListedAndATappedContractShowsItsTotals() {
        // The FEA external key and the contract service sign-in are answered before listing, since
        // the tab signs in to the contract service first.
        Backend.answer("/api/v2/extauth/fea", "{\"data\":\"fea-key\"}");
        Backend.answer("/api/order/v2/payment/auth", "{\"data\":{\"ekbIdJurStr\":\"e1\"}}");
        Backend.answer("/api/contract/auth", "{\"data\":{\"ekbIdJurStr\":\"e1\"}}");
        // One export contract ("impex" "e") with state type "c"; its ref "C-1" is what the details
        // screen must send.
        Backend.answer("/api/contract/v2/get", "{\"success\":true,\"data\":{\"offset\":0,\"total\":1,\"contracts\":[{\"ref\":\"C-1\","
                + "\"num\":\"12/2026\",\"date\":\"01.02.2026\",\"contractType\":\"k\",\"impex\":\"e\",\"ccy\":\"USD\",\"amt\":10000,"
                + "\"nrNam\":\"Acme GmbH\",\"nrCna\":\"DE\",\"state\":{\"type\":\"c\",\"date\":\"01.02.2026\"}}]}}");
        // Totals where rTotal 4000 lands in the send field and lTotal 2500 in the receive field,
        // since the contract is an export; saldo 1500 shows as saldo.
        Backend.answer("/api/contract/v2/resume", "{\"success\":true,\"data\":{\"lTotal\":2500,\"rTotal\":4000,\"saldo\":1500}}");
        // The activity is not signed in; waiting for the login fragment confirms it has started
        // before the bridge is used.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\",\"crf\":\"12345678\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();
        bridge.selectCompany(company);
        bridge.openModule(NativeModule.FEA, company);
        FeaTabsFragment root = Ui.await(activity.getSupportFragmentManager(), FeaTabsFragment.class, 5000);
        assertNotNull(root);
        Ui.idle(1000);

        // Takes the first ChipGroup in the tab view tree. The chip at index 1 switches to the
        // contracts tab.
        ChipGroup chips = find(root.requireView(), ChipGroup.class);
        chips.getChildAt(1).performClick();
        // The contracts fragment is hosted in the tab fragment's child manager, not the
        // activity's.
        TelteTorFragment contracts = Ui.await(root.getChildFragmentManager(), TelteTorFragment.class, 5000);
        assertNotNull(contracts);
        Ui.idle(2000);

        String body = lastBody("/api/contract/v2/get");
        // The first page is asked for with ref "0" and offset "0", both sent as strings.
        assertTrue(body, body.contains("\"ref\":\"0\"") && body.contains("\"offset\":\"0\""));
        RecyclerView list = contracts.requireView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out is needed, or findViewHolderForAdapterPosition returns null and
        // the click below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Details open in the activity's fragment manager, above the tabs.
        FeaContractDetailsFragment details = Ui.await(activity.getSupportFragmentManager(), FeaContractDetailsFragment.class, 5000);
        assertNotNull(details);
        Ui.idle(2000);
        // The resume body must be exactly the contract's ref and nothing else.
        assertEquals("{\"ref\":\"C-1\"}", lastBody("/api/contract/v2/resume"));
        FeaContractDetailsBinding binding = DataBindingUtil.getBinding(details.requireView());
        // An export contract shows what it received as sent and the other way round.
        assertTrue(binding.footer.sendAmountText.getText().toString().startsWith("4"));
        assertTrue(binding.footer.receiveAmountText.getText().toString().startsWith("2"));
        assertTrue(binding.footer.saldoAmountText.getText().toString().startsWith("1"));
        // The type and status rows read as words, looked up by the names built from "e" and "c".
        assertEquals("Export", binding.amountInfo.impexText.getText().toString());
        assertEquals("\u25CF Status C", binding.amountInfo.statusText.getText().toString());
        // The rows stand one under another, in the theme's colours.
        assertTrue(top(binding.actionBar.nameText) < top(binding.actionBar.countryText));
        assertTrue(top(binding.headerInfo.amountText) < top(binding.headerInfo.currencyText));
        assertTrue(top(binding.footer.receiveAmountText) < top(binding.footer.sendAmountText));
        assertTrue(top(binding.footer.sendAmountText) < top(binding.footer.saldoAmountText));
        // A colour of 0 would be fully transparent, so a non-zero value shows that a colour was
        // applied.
        assertNotEquals(0, binding.amountInfo.statusText.getCurrentTextColor());
    }

    /**
     * Returns the view's y position in its window; it is only meaningful after the details view
     * has been laid out.
     */
    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    /**
     * Returns the body of the newest request whose path starts with the prefix, and fails with the
     * path as the message when there is none.
     */
    private static String lastBody(String path) {
        List<RecordedRequest> requests = Backend.requests(path);
        assertFalse(path, requests.isEmpty());
        return requests.get(requests.size() - 1).getBody().readUtf8();
    }

    /**
     * Depth-first, pre-order search that can return the root itself. It gives back the first view
     * of the type, or null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

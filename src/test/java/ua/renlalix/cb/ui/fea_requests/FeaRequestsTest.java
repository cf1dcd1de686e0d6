package ua.renlalix.cb.ui.fea_requests;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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
import ua.renlalix.cb.databinding.DialogNewExchangeRequestBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.fea_new_request.fragments.NewFeaRequestFragment;
import ua.renlalix.cb.ui.fea_request.dialogs.NewExchangeRequestDialog;
import ua.renlalix.cb.ui.fea_request.fragments.ExchangeRequestFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * FEA exchange requests (jobs-ui 9): the "fea" module opens the requests tab, which lists the company's requests
 * by status with their counters; a request opens in its own screen, and a new one starts from the type dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaRequestsTest {

    static final String REQUEST = "{\"model_type\":\"purchase\",\"signatureInfo\":{\"isMustBeSignedByCurrentParticipant\":true},\"Payer\":{\"accountFrom\":\"UA213223130000026007233566001\"},"
            + "\"Payment\":{\"innerOrderId\":\"777\",\"numDoc\":\"15\",\"currencyFrom\":\"UAH\",\"currencyTo\":\"USD\","
            + "\"userSumTo\":\"100.00\",\"userSumFrom\":\"4075.00\",\"exchangeRate\":\"40.75\",\"innerOrderType\":\"P\",\"innnerOrderStatus\":\"2\",\"editDate\":1796000000000}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void theRequestsAreListedByStatusAndOpenInTheirScreen() {
        Backend.answer("/api/order/v2/payment/fullOrder/777", "{\"data\":" + REQUEST + "}");
        FeaRequestsFragment requests = openRequests();

        assertEquals("", field(lastBody("/api/order/v2/payment/journal_all"), "paymentFrontStatus"));
        RecyclerView list = requests.requireView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        TabLayout tabs = (TabLayout) findTabs(requests.requireView());
        assertEquals(requests.getString(R.string.payments_tab_saved) + " 1", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        Ui.idle(1500);
        assertEquals("3", field(lastBody("/api/order/v2/payment/journal_all"), "paymentFrontStatus"));

        clickRow(list, 0);
        ExchangeRequestFragment opened = Ui.await(requests.requireActivity().getSupportFragmentManager(), ExchangeRequestFragment.class, 5000);
        assertNotNull(opened);
        Ui.idle(1500);
        assertFalse(Backend.requests("/api/order/v2/payment/fullOrder/777").isEmpty());
    }

    @Test
    public void theCreateButtonAsksForTheTypeAndOpensTheNewRequestForm() {
        FeaRequestsFragment requests = openRequests();

        requests.requireView().findViewById(R.id.fab_add).performClick();
        Ui.idle(500);
        NewExchangeRequestDialog types = (NewExchangeRequestDialog) requests.getChildFragmentManager().findFragmentByTag(NewExchangeRequestDialog.TAG);
        assertNotNull(types);
        DialogNewExchangeRequestBinding typesBinding = DataBindingUtil.getBinding(types.requireView());
        typesBinding.btnBuy.performClick();
        Ui.idle(1000);

        NewFeaRequestFragment form = Ui.await(requests.requireActivity().getSupportFragmentManager(), NewFeaRequestFragment.class, 5000);
        assertNotNull(form);
    }

    /** Answers the FEA sign-in, rates, counters and journal, and opens the "fea" module of a company. */
    private static FeaRequestsFragment openRequests() {
        Backend.answer("/api/v2/extauth/fea", "{\"data\":\"fea-key\"}");
        Backend.answer("/api/order/v2/payment/auth", "{\"data\":{\"ekbIdJurStr\":\"e1\"},\"salePossibility\":true,"
                + "\"purchaseContractPossibility\":true,\"purchaseNoContractPossibility\":true,\"conversionPossibility\":true}");
        Backend.answer("/api/order/v2/payment/exchangeRates", "{\"data\":{\"isTradeSessionOpen\":true,\"exchangeRates\":["
                + "{\"currency\":\"USD\",\"operationType\":\"purchase\",\"commerceRate\":40.75,\"nbuRate\":41.12}]}}");
        Backend.answer("/api/order/v2/payment/counters", "{\"data\":{\"saved\":1,\"forYourSign\":0,\"inWork\":0,\"error\":0}}");
        Backend.answer("/api/order/v2/payment/journal_all", "{\"data\":{\"pages\":[" + REQUEST + "],\"offset\":0,\"total\":1}}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\",\"crf\":\"12345678\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();
        bridge.selectCompany(company);

        bridge.openModule(NativeModule.FEA, company);
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FeaTabsFragment.class, 5000));
        FeaRequestsFragment requests = Ui.await(activity.getSupportFragmentManager(), FeaRequestsFragment.class, 5000);
        assertNotNull(requests);
        Ui.idle(2000);
        return requests;
    }

    private static View findTabs(View view) {
        if (view instanceof TabLayout) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findTabs(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String lastBody(String path) {
        List<RecordedRequest> requests = Backend.requests(path);
        assertFalse(path, requests.isEmpty());
        return requests.get(requests.size() - 1).getBody().readUtf8();
    }

    private static String field(String json, String name) {
        return new Gson().fromJson(json, com.google.gson.JsonObject.class).get(name).getAsString();
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}

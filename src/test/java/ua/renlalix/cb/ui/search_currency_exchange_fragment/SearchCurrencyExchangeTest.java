/*
 * Checks the currency exchange request search end to end against the test backend. It stubs every
 * endpoint the FEA flow touches, starts HomeActivity, and waits for the login screen. It then
 * selects a company and opens the FEA module through the module bridge, and taps the search action
 * found by its content description. After typing a word, it checks that the journal request
 * carries it, opens the first result, and picks copy from its action sheet. It finally expects a
 * copy call for the request's order id. The static helpers lay out RecyclerViews and search view
 * trees, because Robolectric does not lay them out on its own.
 */
package ua.renlalix.cb.ui.search_currency_exchange_fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.actions.SelectDialog;
import fea.FeaTabsFragment;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.FragmentExchangeRequestBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.databinding.BottomSheetSelectBinding;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.fea_request.fragments.ExchangeRequestFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Searching exchange requests (jobs-ui 9): the FEA title's search finds requests by the typed word; a found
 * request opens in its screen, and copying it there comes back to the search, which has the service copy it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCurrencyExchangeTest {

    /**
     * This one request serves both the journal page and the full-order answer. Its innerOrderId
     * 777 is what the fullOrder and copyByRef paths below are keyed on, and its reason text
     * contains the searched word "goods".
     */
    private static final String REQUEST = "{\"model_type\":\"purchase\",\"signatureInfo\":{\"isMustBeSignedByCurrentParticipant\":true},"
            + "\"Payer\":{\"accountFrom\":\"UA213223130000026007233566001\"},\"Payment\":{\"innerOrderId\":\"777\",\"numDoc\":\"15\","
            + "\"currencyFrom\":\"UAH\",\"currencyTo\":\"USD\",\"userSumTo\":\"100.00\",\"userSumFrom\":\"4075.00\",\"exchangeRate\":\"40.75\","
            + "\"innerOrderType\":\"P\",\"innnerOrderStatus\":\"2\",\"editDate\":1796000000000,\"reason\":\"Import of goods\"}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void aFoundRequestIsOpenedAndCopied() {
        Backend.answer("/api/v2/extauth/fea", "{\"data\":\"fea-key\"}");
        // This answer also sets the session cookie the later order calls rely on, so it needs a
        // MockResponse with headers rather than a plain body.
        Backend.answer("/api/order/v2/payment/auth", new MockResponse().setHeader("Content-Type", "application/json")
                .addHeader("Set-Cookie", "P24FEA_Orders=fea-session; Path=/").setBody("{\"data\":{\"ekbIdJurStr\":\"e1\"}}"));
        Backend.answer("/api/order/v2/payment/exchangeRates", "{\"data\":{\"isTradeSessionOpen\":true,\"exchangeRates\":["
                + "{\"currency\":\"USD\",\"operationType\":\"sale\",\"commerceRate\":40.75,\"nbuRate\":41.12,\"minOrderSum\":1,\"maxOrderSum\":1000000}]}}");
        Backend.answer("/api/order/v2/payment/counters", "{\"data\":{}}");
        // A total of 1 with a single page item means one search returns the whole result, so the
        // test waits for no further paging.
        Backend.answer("/api/order/v2/payment/journal_all", "{\"data\":{\"pages\":[" + REQUEST + "],\"offset\":0,\"total\":1}}");
        Backend.answer("/api/order/v2/payment/fullOrder/777", "{\"data\":" + REQUEST + "}");
        Backend.answer("/api/order/v2/payment/copyByRef/777", "{\"data\":{}}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The app's start-up ends on the login screen. The company is chosen and the module opened
        // only after that, so the start-up flow cannot override them.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\",\"crf\":\"12345678\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();
        bridge.selectCompany(company);
        bridge.openModule(NativeModule.FEA, company);
        FeaTabsFragment root = Ui.await(activity.getSupportFragmentManager(), FeaTabsFragment.class, 5000);
        assertNotNull(root);
        Ui.idle(1000);

        // The search action has no id to find it by. It is located by the menu_search string used
        // as its content description, and the first match is tapped.
        ArrayList<View> search = new ArrayList<>();
        root.requireView().findViewsWithText(search, root.getString(R.string.menu_search), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        search.get(0).performClick();
        SearchCurrencyExchangeFragment searchScreen = Ui.await(activity.getSupportFragmentManager(), SearchCurrencyExchangeFragment.class, 5000);
        assertNotNull(searchScreen);
        Ui.idle(500);
        // The query box is the EditText inside the SearchView, reached through the appcompat
        // search_src_text id.
        EditText query = searchScreen.requireView().findViewById(androidx.appcompat.R.id.search_src_text);
        query.setText("goods");
        Ui.idle(2000);

        String body = lastBody("/api/order/v2/payment/journal_all");
        // The last journal request must carry the typed word in its searchWord field; the body is
        // passed along as the failure message.
        assertTrue(body, body.contains("\"searchWord\":\"goods\""));
        RecyclerView results = find(searchScreen.requireView(), RecyclerView.class);
        // The list is laid out before its first row is clicked, because a view holder exists only
        // after layout.
        clickRow(results, 0);
        ExchangeRequestFragment opened = Ui.await(activity.getSupportFragmentManager(), ExchangeRequestFragment.class, 5000);
        assertNotNull(opened);
        Ui.idle(1500);

        FragmentExchangeRequestBinding request = DataBindingUtil.getBinding(opened.requireView());
        request.extButton.performClick();
        Ui.idle(500);
        // The actions appear in a SelectDialog, which is a child of the opened request screen and
        // is found by its TAG.
        SelectDialog actions = (SelectDialog) opened.getChildFragmentManager().findFragmentByTag(SelectDialog.TAG);
        BottomSheetSelectBinding sheet = DataBindingUtil.getBinding(actions.requireView());
        // A position of -1 only lays the sheet out, so its rows exist as children before clickText
        // scans them.
        clickRow(sheet.list, -1);
        clickText(sheet.list, opened.getString(R.string.copy));
        Ui.idle(2000);

        // Choosing copy must return to the search and make it call copyByRef for order 777. One
        // recorded request is enough.
        assertFalse(Backend.requests("/api/order/v2/payment/copyByRef/777").isEmpty());
    }

    /**
     * Returns the body of the newest request sent to the path, and fails with the path as message
     * if none was sent.
     */
    private static String lastBody(String path) {
        List<RecordedRequest> requests = Backend.requests(path);
        assertFalse(path, requests.isEmpty());
        return requests.get(requests.size() - 1).getBody().readUtf8();
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 1920 so its adapter binds rows. A negative
     * position skips the click, and a position with no bound holder would throw a
     * NullPointerException.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        if (position >= 0) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    /** Taps the row of the list that shows the text. */
    private static void clickText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, TextView.class, text) != null) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Finds the first view of the type anywhere under the view, with no text condition.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    /**
     * Searches depth first, checking the view itself before its children, and returns the first
     * match or null. A non-null text is compared by contentEquals and assumes the matching view is
     * a TextView, because the cast follows the type check.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Robolectric tests that drive the deposits module against a shared fake backend. Each test first
 * registers canned answers for the deposit login, rates and deals endpoints. It then starts the
 * home activity, fills the session as sign-in and company choice would, and opens the module
 * through the bridge. Finally it waits for DepositsFragment and inspects the RecyclerView that
 * shows a given adapter. Answers must be registered before the module opens, because the fragment
 * starts its calls as it appears. The static helpers are public so other module tests can reuse
 * the same start-up path and view-tree searches.
 */
package app.di;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.SessionData;
import app.deposits.DepositsAdapter;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Browse deposits (jobs-ui 7, jobs-core 3.4): the "deposits" module lists the company's active deposits. */
@RunWith(RobolectricTestRunner.class)
public class BrowseDepositsTest {

    /**
     * Runs once before the class's tests, so the backend is listening before any answer is
     * registered or the app makes its first request.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Starts the app, puts the session in the signed-in company state and opens the module as Flutter does (shared by the deposit and credit tests). */
    public static FragmentManager openModule(NativeModule module, Company company) {
        // Signing in first puts in place the session type, user and selected company that the
        // module reads when it opens.
        FragmentManager fm = signIn(company);
        Privat24App.getAppComponent().getFlutterModule().openModule(module, company);
        return fm;
    }

    /** Starts the app and puts the session in the signed-in state of the user and company, as login and company choice do. */
    public static FragmentManager signIn(Company company) {
        // setup() takes the activity through create, start and resume. Waiting up to 5000 ms for
        // the login fragment makes sure start-up has settled before the session is changed
        // underneath it.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        AppComponent graph = Privat24App.getAppComponent();
        // The session is filled in this order: login type, the login user taken from the company
        // name, the signed-in user entity, then the company choice on the bridge.
        graph.getSessionData().setLoginType(SessionData.LoginType.JUR);
        graph.getSessionData().setLoginUser(company.getName());
        graph.getUserSession().setUser(new UserEntity("S1", "C1", "Ann Signer", false, "1234567890", null, null, null, "380500000001", "UA", null));
        graph.getFlutterModule().selectCompany(company);
        return activity.getSupportFragmentManager();
    }

    public static Company company() {
        // Parsed with Gson so the fixture takes the same path as a server response. Only id, name
        // and crf are set; every other field is left unset.
        return new Gson().fromJson("{\"id\":\"700\",\"name\":\"Test LLC\",\"crf\":\"12345678\"}", Company.class);
    }

    /**
     * Canned answers that every deposits test needs: the external-auth token, the rest_auth answer
     * carrying ekbIdJurStr, and an empty rate table.
     */
    public static void answerDepositsLogin() {
        Backend.answer("/api/v2/extauth/deposit", "{\"data\":\"ext-token\"}");
        Backend.answer("/api/deposit/v2/rest_auth", "{\"ekbIdJurStr\":\"42\",\"vip\":false}");
        Backend.answer("/api/deposit/v2/get_rates_new", "{\"depositRates\":{}}");
    }

    /** The list showing the adapter's rows. */
    public static RecyclerView list(View view, Class<?> adapter) {
        // Depth-first search in which a RecyclerView counts only if its adapter is an instance of
        // the given class, so a screen holding several lists yields the one with that adapter.
        // Returns null when no view matches.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown in the view, joined by "|". */
    public static String texts(View view) {
        // Pre-order walk in which a TextView's own text comes before its children's and each text
        // is followed by '|'. A group holding labels a and b gives "a|b|"; a view with no text
        // gives an empty string.
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void depositsModuleListsActiveDeposits() {
        answerDepositsLogin();
        // Two DTP deals: REF1 carries every field, while REF2 has pr_viz set to "-" and few other
        // fields. Only one row is expected below, so REF2 is the deal kept off the list.
        Backend.answer("/api/deposit/v2/deals/active", "{\"deals\":{\"DTP\":[{\"dlr\":\"REF1\",\"brnm\":\"300\","
                + "\"acc_d\":\"26001000000001\",\"dlp\":\"DTP\",\"pr_s\":\"a\",\"ccy\":\"UAH\",\"bal\":1500.50,"
                + "\"okv_d\":1500.50,\"rat\":12.5,\"dat_s\":\"2026-02-01\",\"mdt\":\"2027-02-01\"},{\"dlr\":\"REF2\",\"dlp\":\"DTR\",\"pr_s\":\"a\",\"ccy\":\"UAH\","
                + "\"pr_viz\":\"-\"}]}}");

        FragmentManager fm = openModule(NativeModule.DEPOSITS, company());
        DepositsFragment deposits = Ui.await(fm, DepositsFragment.class, 5000);
        assertNotNull(deposits);
        // Gives the login and deals calls time to answer and post their results before the adapter
        // is read.
        Ui.idle(2000);

        RecyclerView list = list(deposits.requireView(), DepositsAdapter.class);
        // The failure message lists every request the backend recorded, so a missing call shows up
        // at once.
        assertEquals("hidden deposits stay out: " + Backend.requests("/"), 1, list.getAdapter().getItemCount());
        assertFalse(Backend.requests("/api/deposit/v2/deals/active").isEmpty());
        // A RecyclerView creates its child views only after measure and layout. Without these two
        // calls, getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The first row must show the amount with a space as thousands separator (1500.50 becomes
        // "1 500.50 UAH") and the start and maturity dates reformatted into one range.
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("1 500.50 UAH")
                && texts(list.getChildAt(0)).contains("01.02.2026 - 01.02.2027"));
        // Access is allowed, so the access-denied texts stay hidden.
        assertFalse(deposits.requireView().findViewById(ua.renlalix.cb.R.id.layoutAccessDenied).isShown());
    }

    @Test
    public void depositWithoutStartDateIsListed() {
        answerDepositsLogin();
        // REF1 has no mdt, and REF3 has neither dates nor a balance, only okv_d. Both rows are
        // expected, so missing dates must not drop a deal.
        Backend.answer("/api/deposit/v2/deals/active", "{\"deals\":{\"DTP\":[{\"dlr\":\"REF1\",\"dlp\":\"DTP\",\"pr_s\":\"a\","
                + "\"ccy\":\"UAH\",\"okv_d\":1500.50,\"dat_s\":\"2026-02-01\"},{\"dlr\":\"REF3\",\"dlp\":\"DTP\",\"pr_s\":\"a\",\"ccy\":\"UAH\",\"okv_d\":100}]}}");

        DepositsFragment deposits = Ui.await(openModule(NativeModule.DEPOSITS, company()), DepositsFragment.class, 5000);
        Ui.idle(2000);

        assertEquals(2, list(deposits.requireView(), DepositsAdapter.class).getAdapter().getItemCount());
    }

    /** The deposit orders the company signs (one waiting for signature). */
    public static String ordersJson() {
        // One order whose signer matches the user that signIn sets and whose
        // shouldBeSignedByCurrentUser flag is true. Its dates are given as numbers, not strings.
        return "{\"orders\":[{\"orderId\":\"77\",\"dealSigner\":\"Ann Signer\",\"dealType\":\"DTP\",\"dealStatus\":\"d\","
                + "\"type\":\"0\",\"startDate\":1767225600000,\"endDate\":1798761600000,\"dealAmount\":20000,"
                + "\"dealCcy\":\"UAH\",\"dealRate\":14.5,\"shouldBeSignedByCurrentUser\":true}]}";
    }

    /** Opens the deposits module and chooses its orders page. */
    public static DepositsFragment openOrders() {
        answerDepositsLogin();
        // An empty deals map, so the default page has no rows and only the orders page has
        // content.
        Backend.answer("/api/deposit/v2/deals/active", "{\"deals\":{}}");
        Backend.answer("/api/deposit/v2/orders", ordersJson());
        FragmentManager fm = openModule(NativeModule.DEPOSITS, company());
        DepositsFragment deposits = Ui.await(fm, DepositsFragment.class, 5000);
        Ui.idle(1500);
        // The orders chip is found by comparing each chip's label with the application_log string,
        // not by view id. Every chip with that label gets clicked.
        String orders = deposits.getString(ua.renlalix.cb.R.string.application_log);
        ViewGroup chips = deposits.requireView().findViewById(ua.renlalix.cb.R.id.chip_group);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (orders.contentEquals(((TextView) chips.getChildAt(i)).getText())) {
                chips.getChildAt(i).performClick();
            }
        }
        // Waits for the orders request and the list it fills before the fragment is handed back.
        Ui.idle(1500);
        return deposits;
    }

    @Test
    public void ordersChipListsTheDepositOrders() {
        DepositsFragment deposits = openOrders();

        // Exactly one orders request must reach the backend after the chip is chosen. The message
        // lists all recorded requests.
        assertEquals(Backend.requests("/").toString(), 1, Backend.requests("/api/deposit/v2/orders").size());
        String body = Backend.requests("/api/deposit/v2/orders").get(0).getBody().readUtf8();
        // The orders request body must carry both ends of a date range.
        assertTrue(body, body.contains("startDate") && body.contains("endDate"));
        RecyclerView list = list(deposits.requireView(), app.deposits.DepositOrdersAdapter.class);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}

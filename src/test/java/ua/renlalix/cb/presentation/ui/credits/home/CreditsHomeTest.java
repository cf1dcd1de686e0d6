/*
 * Drives the credits module end to end under Robolectric: `Backend` serves canned JSON for each
 * API path and records the requests the app sends. The deals test opens the module and checks the
 * deals list. The other tests call `openTab` to reach the limits or requests tab and check what
 * that tab loads and shows. Every test registers its answers before it opens the screen, because
 * the screen fetches as soon as it appears. `openTab` is public and static so that other credit
 * tests can start from the same home screen.
 */
package ua.renlalix.cb.presentation.ui.credits.home;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.BrowseDepositsTest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.ui.credits.deals.CreditDealsFragment;
import ua.renlalix.cb.presentation.ui.credits.request_details.CreditRequestDetailsDialog;
import ua.renlalix.cb.presentation.ui.credits.requests.CreditRequestsFragment;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsTest;
import com.google.android.material.tabs.TabLayout;
import raldevio.RaldeVioFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Credits home (jobs-ui 8, jobs-core 3.5): the "credits" module opens on the company's credit deals. */
@RunWith(RobolectricTestRunner.class)
public class CreditsHomeTest {

    /**
     * Runs once for the whole class, so every test shares one backend and only swaps its answers.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void creditsModuleListsTheCompanysDeals() {
        // The external auth token and the auth reply come first, because the module logs in before
        // it asks for deals.
        Backend.answer("/api/v2/extauth/acr", "{\"data\":\"ext-token\"}");
        Backend.answer("/api/acr/auth", "{\"client_segment\":1,\"vip\":\"N\"}");
        // A single deal with a balance of 25000, so the list is expected to hold exactly one row
        // whose text contains "25".
        Backend.answer("/api/acr/deals", "[{\"odbDealID\":\"D1\",\"contractNumber\":\"KR-15\",\"amt_s\":25000,"
                + "\"balance\":25000.00,\"dat_s\":\"01-02-2026\",\"contractEndDate\":\"01-02-2027\","
                + "\"accIban\":\"UA213223130000026007233566001\",\"additionalInfo\":{\"creditType\":\"L4\"}}]");

        // `openModule` goes through the company picked by `BrowseDepositsTest.company()`. The home
        // and deals fragments are then awaited in the fragment manager it returns.
        FragmentManager fm = BrowseDepositsTest.openModule(NativeModule.CREDITS, BrowseDepositsTest.company());
        CreditsHomeFragment home = Ui.await(fm, CreditsHomeFragment.class, 5000);
        assertNotNull(home);
        CreditDealsFragment deals = Ui.await(fm, CreditDealsFragment.class, 5000);
        assertNotNull(deals);
        // Gives the deals request time to come back and fill the adapter before the count is read.
        Ui.idle(2000);

        RecyclerView list = BrowseDepositsTest.list(deals.requireView(), RecyclerView.Adapter.class);
        // The message is the log of every recorded request, so a wrong count shows which calls
        // were or were not made.
        assertEquals(Backend.requests("/").toString(), 1, list.getAdapter().getItemCount());
        // The window lays out the credits title, the tabs and, below them, the deals list.
        assertTrue(BrowseDepositsTest.texts(home.requireView()).contains(home.getString(ua.renlalix.cb.R.string.credits_menu_title)));
        // Both heights must be non-zero. A height of 0 would mean the tabs or the list got no room
        // in the home layout.
        assertTrue(DepositDetailsTest.find(home.requireView(), TabLayout.class).getHeight() > 0 && list.getHeight() > 0);
        // `0x40000000` is the exact mode flag of `View.MeasureSpec`, so the list is measured at
        // exactly 1080×1920. Only after this measure and the layout below does the list get a
        // first child to read.
        list.measure(1080 | 0x40000000, 1920 | 0x40000000);
        // Without this layout pass, `getChildAt(0)` could return null even though the adapter has
        // one item.
        list.layout(0, 0, 1080, 1920);
        String row = BrowseDepositsTest.texts(list.getChildAt(0));
        // Matches the 25000 amount in whatever grouping the row formats it with.
        assertTrue(row, row.contains("25"));
    }

    /** Answers the credits module login and opens the credits home on the tab at the index. */
    public static CreditsHomeFragment openTab(int index) {
        // Answers deals with an empty array, so the default tab loads nothing and only the chosen
        // tab's own request adds to the log.
        Backend.answer("/api/v2/extauth/acr", "{\"data\":\"ext-token\"}");
        Backend.answer("/api/acr/auth", "{\"client_segment\":1,\"vip\":\"N\"}");
        Backend.answer("/api/acr/deals", "[]");
        FragmentManager fm = BrowseDepositsTest.openModule(NativeModule.CREDITS, BrowseDepositsTest.company());
        CreditsHomeFragment home = Ui.await(fm, CreditsHomeFragment.class, 5000);
        // Lets the home screen and its tabs settle; selecting a tab before the layout exists would
        // find no `TabLayout`.
        Ui.idle(1000);
        // Index 0 stays on the deals tab, 1 opens the limits and 2 the requests, as the tests in
        // this file use them.
        DepositDetailsTest.find(home.requireView(), TabLayout.class).getTabAt(index).select();
        // The chosen tab's fragment loads its data during this idle, so the caller can assert on
        // it right away.
        Ui.idle(2000);
        return home;
    }

    @Test
    public void limitsTabShowsTheCompanysCreditLimits() {
        // Three limit keys are answered, one of them 0. The test expects two rows and reads the
        // two non-zero amounts among their texts: 150000 as "150 000" and 25000.50 as "25 000.5".
        Backend.answer("/api/acr/limits", "{\"LOK_180\":150000,\"LON_60\":0,\"AMT_GP_LIMIT\":25000.50}");
        // The limits answer is registered before the tab opens, because the tab requests it when
        // it is selected.
        CreditsHomeFragment home = openTab(1);

        RaldeVioFragment limits = Ui.find(home.getChildFragmentManager(), RaldeVioFragment.class);
        assertNotNull(limits);
        // Exactly one limits request proves that selecting the tab fetched once and did not repeat
        // the call.
        assertEquals(Backend.requests("/").toString(), 1, Backend.requests("/api/acr/limits").size());
        RecyclerView list = BrowseDepositsTest.list(limits.requireView(), RecyclerView.Adapter.class);
        assertEquals(2, list.getAdapter().getItemCount());
        String rows = BrowseDepositsTest.texts(DepositDetailsTest.laidOut(list));
        assertTrue(rows, rows.contains("150 000") && rows.contains("25 000.5"));
    }

    @Test
    public void requestsTabListsTheRequestsAndTheirStages() {
        // One request for 500000 UAH, created at "01.03.2026 09:30:00.000". The row is expected to
        // reformat this to "01.03.2026, №R1".
        Backend.answer("/api/acr/requests", "[{\"id\":\"R1\",\"date_create\":\"01.03.2026 09:30:00.000\",\"state\":\"c\","
                + "\"external_state\":\"zp\",\"currency\":\"UAH\",\"amount\":500000,\"client_type\":\"2\",\"type_loan\":\"L2\"}]");
        // A client stage (ox), then a bank stage (of): a list ending in of is shown as the server sends it.
        Backend.answer("/api/acr/request_details", "[{\"date_oper\":\"02.03.2026 10:00:00.000\",\"external_state\":\"ox\",\"oper\":\"Received\"},"
                + "{\"date_oper\":\"03.03.2026 11:00:00.000\",\"external_state\":\"of\",\"oper\":\"Refused\"}]");
        // Both the requests and the request-details answers must exist before tab 2 opens, because
        // the tap further down fetches details at once.
        CreditsHomeFragment home = openTab(2);

        CreditRequestsFragment requests = Ui.find(home.getChildFragmentManager(), CreditRequestsFragment.class);
        assertNotNull(requests);
        assertEquals(Backend.requests("/").toString(), 1, Backend.requests("/api/acr/requests").size());
        RecyclerView list = BrowseDepositsTest.list(requests.requireView(), RecyclerView.Adapter.class);
        assertEquals(1, list.getAdapter().getItemCount());
        // Taps the row whose text contains "500", which is the only row; this opens the details
        // sheet.
        DepositDetailsTest.clickRow(list, "500");
        // The row shows the creation date (the reply's "dd.MM.yyyy HH:mm:ss.SSS") before the number.
        assertTrue(BrowseDepositsTest.texts(list), BrowseDepositsTest.texts(list).contains("01.03.2026, №R1"));
        // The details sheet opens and makes its request during this idle.
        Ui.idle(1500);

        // The sheet is a child of the requests fragment, so it is looked up in that fragment's
        // child manager and not the activity's.
        CreditRequestDetailsDialog details = Ui.find(requests.getChildFragmentManager(), CreditRequestDetailsDialog.class);
        assertNotNull(details);
        // `svContent` must be visible; it would not be if the details reply had failed to show.
        assertEquals(android.view.View.VISIBLE, details.requireView().findViewById(ua.renlalix.cb.R.id.svContent).getVisibility());
        // The sheet is titled.
        assertTrue(BrowseDepositsTest.texts(details.requireView()).contains(details.getString(ua.renlalix.cb.R.string.credit_request_details_title)));
        // Each stage's status reads beside the icon column: the client's before it, the bank's after it.
        android.view.ViewGroup stages = details.requireView().findViewById(ua.renlalix.cb.R.id.layoutContent);
        // Two children for two stages, in the order the server sent them.
        assertEquals(2, stages.getChildCount());
        android.widget.TextView client = stages.getChildAt(0).findViewById(ua.renlalix.cb.R.id.tvStatus);
        android.widget.TextView bank = stages.getChildAt(1).findViewById(ua.renlalix.cb.R.id.tvStatus);
        assertEquals(details.getString(ua.renlalix.cb.R.string.credit_request_state_ox), client.getText().toString());
        assertEquals(details.getString(ua.renlalix.cb.R.string.credit_request_state_of), bank.getText().toString());
        // A width above zero proves each status text actually got room next to the icon column,
        // and was not only bound.
        assertTrue(client.getWidth() + " " + bank.getWidth(), client.getWidth() > 0 && bank.getWidth() > 0);
        // The details request must name the tapped request's id R1, so the body of the first
        // recorded details call is checked.
        String body = Backend.requests("/api/acr/request_details").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("R1"));
    }
}

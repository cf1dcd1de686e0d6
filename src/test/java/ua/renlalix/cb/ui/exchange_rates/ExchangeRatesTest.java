/*
 * Drives the currencies screen of the home activity against a stubbed backend and checks what the
 * rate-history answer turns into: two listed rows, the error panel with a working retry, or a
 * chart for the tapped currency. Every test goes through openRates. It registers the history
 * answer, starts the activity, waits for the login screen, routes to the currencies screen and
 * waits for its list fragment to load. Only then do the tests read the list binding and the
 * server's request log.
 */
package ua.renlalix.cb.ui.exchange_rates;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import app.screens3.CurrenciesScreen;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Exchange rates (jobs-ui 10): the currencies screen loads the rate history and lists the currencies. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRatesTest {

    /**
     * The stub server is started once before any test in the class, since each test only registers
     * answers on it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void currenciesScreenListsTheRatesTheServerSends() {
        HomeActivity activity = openRates();
        ExchangeRatesListFragment list = Ui.find(activity.getSupportFragmentManager(), ExchangeRatesListFragment.class);

        assertFalse(Backend.requests("/v3/api/1/info/currency/history/").isEmpty());
        // Two rows, one per history entry in the default answer.
        assertEquals(2, list.binding.ratesList.getAdapter().getItemCount());
        // The rows show, and the error panel does not.
        assertEquals(View.VISIBLE, list.binding.getRoot().getVisibility());
        assertEquals(View.VISIBLE, list.binding.ratesList.getVisibility());
        assertEquals(View.GONE, list.binding.rootLayout.getVisibility());
    }

    @Test
    public void anErrorAnswerShowsTheErrorPanelWhoseRetryAsksAgain() {
        // A bare 500 with no body stands for the failing answer.
        HomeActivity activity = openRates(new MockResponse().setResponseCode(500));
        ExchangeRatesListFragment list = Ui.find(activity.getSupportFragmentManager(), ExchangeRatesListFragment.class);
        // The count is taken before the retry, so the later check sees a new request rather than
        // the first load.
        int asked = Backend.requests("/v3/api/1/info/currency/history/").size();

        assertEquals(View.VISIBLE, list.binding.rootLayout.getVisibility());
        assertEquals(View.GONE, list.binding.ratesList.getVisibility());
        list.binding.actionButton.performClick();
        // Gives the retried request time to reach the server before it is counted.
        Ui.idle(1500);
        assertTrue(Backend.requests("/v3/api/1/info/currency/history/").size() > asked);
    }

    @Test
    public void tapOnACurrencyOpensItsChartInsideTheRatesScreen() {
        HomeActivity activity = openRates();
        RecyclerView rates = Ui.find(activity.getSupportFragmentManager(), ExchangeRatesListFragment.class).binding.ratesList;
        // Measuring and laying out the list binds its rows; before layout
        // findViewHolderForAdapterPosition returns null.
        rates.measure(0, 0);
        rates.layout(0, 0, 480, 800);

        // Position 0 is the USD entry, the first in the default answer.
        rates.findViewHolderForAdapterPosition(0).itemView.performClick();

        ExchangeRatesFragment chart = Ui.await(activity.getSupportFragmentManager(), ExchangeRatesFragment.class, 5000);
        assertNotNull(chart);
        Ui.idle(1500);
        // The chart is nested inside the rates root fragment rather than replacing the whole
        // screen.
        assertTrue(chart.getParentFragment() instanceof ExchangeRatesRootFragment);
        assertEquals("USD", chart.getArguments().getString(ExchangeRatesFragment.ARG_CURRENCY));
        // Chart data being set shows the chart was filled from the loaded history.
        assertNotNull(chart.binding.chart.getData());
    }

    private static HomeActivity openRates() {
        // Both rows carry the current date as dd-MM-yyyy; Locale.US keeps the digits ASCII
        // whatever the default locale is.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        return openRates(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"data\":{\"history\":["
                + "{\"date\":\"" + today + "\",\"currencyCode\":\"USD\",\"rate_s\":\"41.50\",\"rate_b\":\"41.00\",\"nbuRate\":\"41.20\"},"
                + "{\"date\":\"" + today + "\",\"currencyCode\":\"EUR\",\"rate_s\":\"45.50\",\"rate_b\":\"45.00\",\"nbuRate\":\"45.20\"}]}}"));
    }

    private static HomeActivity openRates(MockResponse history) {
        // The answer is registered before the activity is built, so it is in place when the screen
        // asks for the history.
        Backend.answer("/v3/api/1/info/currency/history/", history);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waiting for the login fragment makes sure the activity has finished starting before the
        // router is used.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));

        // Opens the currencies screen through the app's router rather than by tapping through the
        // UI.
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new CurrenciesScreen());

        assertNotNull(Ui.await(activity.getSupportFragmentManager(), ExchangeRatesListFragment.class, 5000));
        Ui.idle(1500);
        return activity;
    }
}

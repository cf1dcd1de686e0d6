/*
 * Checks that the rates worker stores fetched rates, that the widget shows them and refreshes on
 * the update broadcast, and that disabling the last widget clears them. It also checks that an
 * error status keeps the worker retrying instead of saving the answer as rates. The worker is
 * built through the app's own WorkerFactory and run with startWork, so it gets the same
 * dependencies WorkManager would give it. Widgets are created on Robolectric's
 * ShadowAppWidgetManager after a fetch, so their first view already shows the stored rates.
 */
package ua.renlalix.cb.widget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import testsupport.Backend;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Rates widget (jobs 1.4): GetCurrencyRateWorker fetches the rates, CurrencyRateWidget shows them. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyRateWidgetTest {

    private static final String PATH = "/otponline/v3/api/1/info/currency/get";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Only the USD buy rate varies. USD sale stays 42.05 and EUR buy and sale stay 45.1 and 46.25.
     * The rate is passed as a string, so it goes into the JSON exactly as written.
     */
    private static String rates(String usdBuy) {
        return "{\"USD\":{\"B\":{\"rate\":" + usdBuy + ",\"rate_delta\":0.1},\"S\":{\"rate\":42.05,\"rate_delta\":-0.2}},"
                + "\"EUR\":{\"B\":{\"rate\":45.1,\"rate_delta\":0},\"S\":{\"rate\":46.25,\"rate_delta\":0.3}}}";
    }

    /** Runs the worker as WorkManager creates it from the app's configuration. */
    private static ListenableWorker.Result fetch(Application app) throws Exception {
        // The factory comes from the app's WorkManager configuration, so the worker is built as it
        // would be in the app.
        WorkerFactory factory = ((Privat24App) app).getWorkManagerConfiguration().getWorkerFactory();
        Executor executor = Executors.newSingleThreadExecutor();
        // The parameters give a random id, empty input, no tags and run attempt 0, and one
        // single-thread executor serves as both background and task executor.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, executor, new WorkManagerTaskExecutor(executor), factory, null, null);
        // The ten-second timeout makes a worker that never completes fail the test instead of
        // hanging it.
        return factory.createWorkerWithDefaultFallback(app, GetCurrencyRateWorker.class.getName(), parameters)
                .startWork().get(10, TimeUnit.SECONDS);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void fetchedRatesAreShownAndRefreshedAndRemovingTheLastWidgetClearsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.answer(PATH, rates("41.5"));
        assertEquals(ListenableWorker.Result.success(), fetch(app));
        // Exactly one request shows the first success needed no retry.
        assertEquals(1, Backend.requests(PATH).size());

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(CurrencyRateWidget.class, R.layout.currency_rate_widget);
        View view = widgets.getViewFor(id);
        // The rate 41.5 is shown as "41.50", padded to two decimals.
        assertEquals("41.50", text(view, R.id.tvUSDBuyRate));
        assertEquals("42.05", text(view, R.id.tvUSDSaleRate));
        assertEquals("46.25", text(view, R.id.tvEURSaleRate));

        Backend.answer(PATH, rates("41.755"));
        assertEquals(ListenableWorker.Result.success(), fetch(app));
        // the worker's broadcast, handed to the widget as the system delivers it (Robolectric's own
        // delivery needs Guava's failureaccess, which the test class path lacks)
        new CurrencyRateWidget().onReceive(app, new Intent("ua.renlalix.cb.widget.ACTION_CURRENCY_RATE_UPDATE")
                .setClass(app, CurrencyRateWidget.class));
        // The refreshed rate 41.755 appears as "41.755", so three decimals are kept and not
        // rounded to two.
        assertEquals("41.755", text(widgets.getViewFor(id), R.id.tvUSDBuyRate));

        // onDisabled must remove the stored rates, so loadRates then returns null.
        new CurrencyRateWidget().onDisabled(app);
        assertNull(CurrencyRateWidget.loadRates(app));
    }

    @Test
    public void anErrorStatusIsRetriedInsteadOfSavedAsRates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The error answer has a JSON body, so only its status can stop it from being stored as
        // rates.
        Backend.answer(PATH, new MockResponse().setResponseCode(500).setBody("{\"error\":\"unavailable\"}"));
        WorkerFactory factory = ((Privat24App) app).getWorkManagerConfiguration().getWorkerFactory();
        Executor executor = Executors.newSingleThreadExecutor();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, executor, new WorkManagerTaskExecutor(executor), factory, null, null);
        Future<ListenableWorker.Result> result = factory.createWorkerWithDefaultFallback(app, GetCurrencyRateWorker.class.getName(), parameters)
                .startWork();
        // After 1.5 seconds the future is still pending, which shows the worker is still trying
        // after the 500.
        Thread.sleep(1500);
        assertFalse(result.isDone());

        // Swapping the answer while the worker runs lets the same pending run succeed.
        Backend.answer(PATH, rates("41.5"));
        assertEquals(ListenableWorker.Result.success(), result.get(10, TimeUnit.SECONDS));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View view = widgets.getViewFor(widgets.createWidget(CurrencyRateWidget.class, R.layout.currency_rate_widget));
        // The widget shows rates from the retried fetch, so nothing from the error body was saved.
        assertEquals("41.50", text(view, R.id.tvUSDBuyRate));
        // clears the request log, which the other case counts
        Backend.start();
    }
}

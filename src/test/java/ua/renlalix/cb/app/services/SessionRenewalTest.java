/*
 * Drives SessionService with "start" and "stop" command intents and checks the foreground
 * notification. It also checks that removing the task clears the P24CPM cookie, and that
 * SessionWorker pings /api/session/extend. A 401 from that ping gives failure plus a started
 * SessionService with "stop". runWorker, also used by other tests in this package, builds
 * WorkerParameters by hand and creates the worker through the app's factory, so the worker's
 * dependencies come from the app graph. stopRequested drains the queue of started services.
 */
package ua.renlalix.cb.app.services;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.utils.common.SessionWorker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Keeping the session alive (jobs 1.4): SessionService in the foreground, SessionWorker's ping. */
@RunWith(RobolectricTestRunner.class)
public class SessionRenewalTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    private static Intent command(String command) {
        // An explicit intent to SessionService; the command extra selects what onStartCommand
        // does.
        return new Intent(RuntimeEnvironment.getApplication(), SessionService.class).putExtra("command", command);
    }

    @Test
    public void startRunsTheServiceInTheForegroundAndStopEndsIt() {
        ServiceController<SessionService> service = Robolectric.buildService(SessionService.class, command("start"))
                .create().startCommand(0, 1);
        ShadowService shadow = shadowOf(service.get());

        Notification notification = shadow.getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Your session is kept active", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // withIntent swaps in the "stop" intent, and start id 2 follows the first command's 1.
        service.withIntent(command("stop")).startCommand(0, 2);
        assertTrue(shadow.isForegroundStopped());
        service.destroy();
    }

    @Test
    public void swipingTheTaskAwayDropsTheSessionCookiesAndStopsRenewal() {
        app.config.CookieStore cookies = Privat24App.getAppComponent().getCookieStore();
        // The cookie is stored before the service starts, so its absence afterwards comes from
        // onTaskRemoved, which is called directly.
        cookies.putValue("P24CPM", "session-1");
        ServiceController<SessionService> service = Robolectric.buildService(SessionService.class, command("start"))
                .create().startCommand(0, 1);

        service.get().onTaskRemoved(new Intent());

        assertFalse(cookies.hasKey("P24CPM"));
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        service.destroy();
    }

    @Test
    public void theTimerQueuesThePingWhichGoesToTheServerAndAnExpiredSessionStopsTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionWorker.enqueue(app);
        // SessionWorker.enqueue must register unique work under the name "SessionWorker:tag".
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork("SessionWorker:tag").get().isEmpty());

        // A 200 with an empty body is the successful ping.
        Backend.answer("/api/session/extend", new MockResponse().setResponseCode(200));
        assertEquals(ListenableWorker.Result.success(), runWorker(SessionWorker.class, Data.EMPTY));
        assertEquals(1, Backend.requests("/api/session/extend").size());
        // stopRequested consumes the started-service queue, so the later check sees only services
        // started after this call.
        assertFalse(stopRequested(app));

        // The 401 answer for the same path must apply to the next ping for the failure case to be
        // reached.
        Backend.answer("/api/session/extend", new MockResponse().setResponseCode(401));
        assertEquals(ListenableWorker.Result.failure(), runWorker(SessionWorker.class, Data.EMPTY));
        assertTrue(stopRequested(app));
    }

    /** Creates the worker through the app's WorkManager configuration, as WorkManager would, and runs it. */
    static ListenableWorker.Result runWorker(Class<? extends ListenableWorker> type, Data input) throws Exception {
        Privat24App app = (Privat24App) RuntimeEnvironment.getApplication();
        WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        Executor executor = Executors.newSingleThreadExecutor();
        // The parameters have a random id, the given input, no tags, empty runtime extras and run
        // attempt 0. The same single-thread executor serves as the background and task executor,
        // with the app's factory, no progress updater, and a foreground updater that returns a
        // completed future so setForeground calls never wait.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, executor, new WorkManagerTaskExecutor(executor), factory, null,
                (context, id, info) -> {
                    SettableFuture<Void> shown = SettableFuture.create();
                    shown.set(null);
                    return shown;
                });
        // The app's factory is tried first, with the default reflective creation as the fallback.
        ListenableWorker worker = factory.createWorkerWithDefaultFallback(app, type.getName(), parameters);
        // startWork is called on the test thread; up to 100 idles of 50 ms (5 s) run while the
        // result is pending, and get then waits at most 1 s more before a TimeoutException.
        Future<ListenableWorker.Result> result = worker.startWork();
        for (int i = 0; i < 100 && !result.isDone(); i++) {
            Ui.idle(50);
        }
        return result.get(1, TimeUnit.SECONDS);
    }

    private static boolean stopRequested(Application app) {
        Intent started;
        // Each call removes one intent from the queue; the loop stops at the first "stop", leaving
        // any later intents queued.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if ("stop".equals(started.getStringExtra("command"))) {
                return true;
            }
        }
        return false;
    }
}

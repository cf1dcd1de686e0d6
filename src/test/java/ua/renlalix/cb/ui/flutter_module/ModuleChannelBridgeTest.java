/*
 * Exercises the module engine's channels from the Dart side: broadcast events, a preferences
 * store, a crypto session channel, the calendar reply and the update and review channels.
 * startDart takes the ModuleChannelBridge from the app component and the Dart-side messenger of
 * the cached engine. call sends a method and runs the main looper once, while listen and handle
 * attach a broadcast sink or a Dart-side method handler. Tests either drive the bridge and check
 * what Dart received, or call native and check the reply. The cached engine is removed before the
 * class and after each test.
 */
package ua.renlalix.cb.ui.flutter_module;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.smart_id.models.SessionEntity;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The business module engine's channels (jobs 2.1), played from the Dart side of the graph's bridge. */
@RunWith(RobolectricTestRunner.class)
public class ModuleChannelBridgeTest {

    /**
     * Bridge from the app component, set by startDart together with dart.
     */
    private ModuleChannelBridge bridge;
    private BinaryMessenger dart;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        // The engine cache lives as long as the process (here: the test JVM), each test builds a new graph.
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @After
    public void dropEngine() {
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    /**
     * Must run before call, listen or handle, which all use dart.
     */
    private void startDart() {
        bridge = Privat24App.getAppComponent().getFlutterModule();
        dart = FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger();
    }

    /** Calls the native side and returns its reply: the value, "error:"+message, or "notImplemented"; null when unanswered. */
    private Object call(String channel, String method, Object arguments) {
        // Starts at null, so in this class an unanswered call and a null success look the same.
        Object[] reply = {null};
        new MethodChannel(dart, channel).invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
                reply[0] = "error:" + message;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        // Runs the tasks already due on the paused main looper without advancing the clock; a
        // reply that needs delayed work still reads as null.
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }

    private List<Object> listen(String channel) {
        List<Object> events = new ArrayList<>();
        // Errors are stored as "error:" plus the code, in the same list as events, so a failed
        // broadcast shows up in order.
        new EventChannel(dart, channel).receiveBroadcastStream(null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                events.add(event);
            }

            @Override
            public void error(String code, String message, Object details) {
                events.add("error:" + code);
            }

            @Override
            public void endOfStream() {
            }
        });
        return events;
    }

    /** Records the calls native makes on a channel the Dart side handles. */
    private List<Object> handle(String channel) {
        List<Object> calls = new ArrayList<>();
        // Each native call adds two entries, the method name and then its arguments, so get(0) and
        // get(1) describe the first call; every call is answered with success(null).
        new MethodChannel(dart, channel).setMethodCallHandler((call, result) -> {
            calls.add(call.method);
            calls.add(call.arguments);
            result.success(null);
        });
        return calls;
    }

    private static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void theGlobalChannelSendsInitWithTheTheme() {
        startDart();

        List<Object> global = listen("privat24business_global_event_channel");

        // The first global event after listening is init with theme light.
        assertEquals(args("action", "init", "theme", "light"), global.get(0));
    }

    @Test
    public void theEventChannelCarriesAParkedDeeplinkTheCompanyChangeAndLogout() {
        startDart();
        // Sent before anyone listens: the bridge holds it, and it arrives as events[0] once listen
        // attaches.
        bridge.openDeeplink(args("destination", "payments"));

        List<Object> events = listen("privat24business_event_channel");
        Company company = new Gson().fromJson("{\"id\":\"42\",\"name\":\"TOV Test\"}", Company.class);
        // Expected order in events: the held deeplink, change_company, then logout as a plain
        // string.
        bridge.changeCompany(company);
        bridge.notifyLogout();

        assertEquals(args("action", "open_deeplink", "queryParams", args("destination", "payments")), events.get(0));
        Map<?, ?> change = (Map<?, ?>) events.get(1);
        assertEquals("change_company", change.get("action"));
        // The company travels as a JSON string inside the event map and is parsed back here; the
        // bridge also keeps it as its current company.
        assertEquals("42", new Gson().fromJson((String) change.get("company"), Company.class).getId());
        assertEquals("logout", events.get(2));
        assertEquals("42", bridge.getCurrentCompany().getId());
    }

    @Test
    public void thePreferencesChannelKeepsValuesInTheFlutterPreferencesFile() {
        startDart();
        String channel = "ua.renlalix.cb/preferences";

        // Method names are used exactly as the channel accepts them (saveSting, readSting); every
        // save answers true.
        assertEquals(true, call(channel, "saveSting", args("key", "company_id", "value", "42")));
        assertEquals(true, call(channel, "saveInt", args("key", "launches", "value", 7)));
        assertEquals(true, call(channel, "saveBool", args("key", "seen", "value", true)));

        assertEquals("42", call(channel, "readSting", args("key", "company_id")));
        assertEquals(7, call(channel, "readInt", args("key", "launches")));
        assertEquals(true, call(channel, "readBool", args("key", "seen")));
        // The saved company_id string is what bridge.getCompanyId returns, so the bridge reads the
        // same store.
        assertEquals("42", bridge.getCompanyId());
        // Values land in the PBFlutterSharedPreferences file in private mode, so they can be read
        // back without the channel.
        SharedPreferences file = RuntimeEnvironment.getApplication()
                .getSharedPreferences("PBFlutterSharedPreferences", Context.MODE_PRIVATE);
        assertEquals(7, file.getInt("launches", 0));

        // After remove, containsKey answers false and readInt falls back to 0.
        assertEquals(true, call(channel, "remove", args("key", "launches")));
        assertEquals(false, call(channel, "containsKey", args("key", "launches")));
        assertEquals(0, call(channel, "readInt", args("key", "launches")));
        // saveInt with no value answers an error whose message is saveInt, while an unknown method
        // such as saveLong answers notImplemented.
        assertEquals("error:saveInt", call(channel, "saveInt", args("key", "launches")));
        assertEquals("notImplemented", call(channel, "saveLong", args("key", "launches")));
    }

    @Test
    public void theCryptoChannelOpensASessionAndReadsTheSignedCertificates() {
        startDart();
        String channel = "channels_native_adapter/crypto_service";

        // init takes certificates as a base64 string with a null p7bCertificate and answers true.
        assertEquals(true, call(channel, "init", args("certificates", "TUlJQg==", "p7bCertificate", null)));
        // getSession answers a JSON string parsed into SessionEntity; only that auth data and the
        // encrypted password are present is checked.
        SessionEntity session = new Gson().fromJson((String) call(channel, "getSession",
                args("hsmCert", "TUlJQg==", "password", "secret")), SessionEntity.class);
        String list = "{\"certificates\":[{\"cert\":\"TUlJQg==\",\"service\":\"hsm\"}]}";

        assertNotNull(session.getAuthData());
        assertNotNull(session.getEncryptedPasswd());
        // Data wrapped by SignedInModule.signedData yields the certificate list JSON, while the
        // bare base64 string fails with the smart_id_error_81 text.
        assertEquals(list, call(channel, "getHSMCertificate", SignedInModule.signedData(list)));
        assertEquals("error:" + RuntimeEnvironment.getApplication().getString(ua.renlalix.cb.R.string.smart_id_error_81),
                call(channel, "getHSMCertificate", "TUlJQg=="));
    }

    @Test
    public void aPeriodChosenBeforeDartListensStillAnswersTheCalendarCall() {
        startDart();
        Object[] reply = {null};
        // pendingCalendarResult is a static holder; setting it stands in for a showCalendar call
        // waiting for its answer.
        ModuleChannelBridge.pendingCalendarResult.set(new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
            }

            @Override
            public void notImplemented() {
            }
        });
        PeriodEntity period = new PeriodEntity();
        // Calendar.DECEMBER avoids the zero-based month numbers of GregorianCalendar; these dates
        // go out as 01.12.2026 and 10.12.2026.
        period.setStart(new GregorianCalendar(2026, Calendar.DECEMBER, 1).getTime());
        period.setEnd(new GregorianCalendar(2026, Calendar.DECEMBER, 10).getTime());

        // No event channel listener yet: the period goes to the calendar call only.
        bridge.changePeriod(period);

        // The held result gets the same change_period map that the module fragment test sees over
        // the event channel.
        assertEquals(args("action", "change_period", "start", "01.12.2026", "end", "10.12.2026"), reply[0]);
    }

    @Test
    public void rejectingTheUpdateSendsTheRejectedState() {
        startDart();
        // The Dart-side handler must be in place before the call, or native's setState would go
        // unrecorded.
        List<Object> calls = handle("ua.renlalix.cb/in_app_update");

        // Null here means a null success or no reply at all; the recorded setState below is what
        // shows the call was handled.
        assertEquals(null, call("ua.renlalix.cb/in_app_update", "rejectUpdate", null));

        assertEquals("setState", calls.get(0));
        Map<?, ?> state = (Map<?, ?>) calls.get(1);
        // The rejected state is sent with installError 0.
        assertEquals("REJECTED", state.get("state"));
        assertEquals(0, state.get("installError"));
    }

    @Test
    public void theReviewChannelStartsWithTheCompanyAndAPositiveAnswerOpensTheReview() {
        // Unlike the other tests, this one needs an activity, since the review dialog is shown in
        // its fragment manager.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        startDart();
        List<Object> calls = handle("privat24business/in_app_review");
        Company company = new Gson().fromJson("{\"id\":\"42\",\"name\":\"TOV Test\"}", Company.class);

        // Selecting a company starts the review check; 1000 lets the server request and the
        // setReviewState call complete.
        bridge.selectCompany(company);
        Ui.idle(1000);

        // No review from the server (404) and none stored: Dart is told the review is not available.
        assertEquals("setReviewState", calls.get(0));
        assertEquals(args("isReviewAvailable", false), calls.get(1));

        // Never answered; without Play services the positive answer gets the store dialog.
        assertEquals(null, call("privat24business/in_app_review", "reviewPositive", null));
        // After the positive answer, a dialog tagged :dlg_app_review_req_key must be in the
        // activity's fragment manager.
        Ui.idle(300);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(":dlg_app_review_req_key"));
    }
}

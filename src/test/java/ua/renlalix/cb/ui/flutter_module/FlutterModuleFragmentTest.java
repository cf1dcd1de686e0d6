/*
 * Drives the native side of the module's method channel from the Dart end of the cached engine's
 * messenger, inside a Robolectric HomeActivity. Each test calls openModuleScreen, which signs a
 * user in, fetches the module bridge and stores the Dart-side messenger in dart. The test then
 * routes to CompaniesScreen and waits for FlutterModuleFragment. call and callLater send one
 * method and wait so that the reply lands in a one-element array, and event-channel sinks collect
 * what native broadcasts. The cached engine is removed before the class and after each test, so
 * each test works against a fresh one.
 */
package ua.renlalix.cb.ui.flutter_module;

import android.provider.Settings;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.screens3.CompaniesScreen;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.databinding.PeriodPickerDialogBinding;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesRootFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Dart to native calls on privat24business_method_channel (jobs 2.2), served once the module fragment shows. */
@RunWith(RobolectricTestRunner.class)
public class FlutterModuleFragmentTest {

    /**
     * Dart-side messenger of the cached module engine; only openModuleScreen sets it, so call,
     * callLater and the event listeners must come after that call.
     */
    private BinaryMessenger dart;

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the whole class, before any activity is built.
        Backend.start();
        // The engine cache lives as long as the process (here: the test JVM), each test builds a new graph.
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @After
    public void dropEngine() {
        // Dropping the cached engine after each test means the next openModuleScreen reads a newly
        // built engine through FlutterEngineCache rather than the previous test's one.
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    /** Native's reply to a Dart call: the value, "error:"+message, "notImplemented", or "unanswered". */
    private Object call(String method, Object arguments) {
        // Reads the slot right after callLater's wait, so a reply that only comes after a user
        // action (as showCalendar's does) reads here as "unanswered".
        return callLater(method, arguments)[0];
    }

    /** As call, the reply kept in the array when it comes later. */
    private Object[] callLater(String method, Object arguments) {
        // Seeded with "unanswered" so a call that gets no reply is told apart from a null success;
        // the array lets the anonymous Result write into a local.
        Object[] reply = {"unanswered"};
        // success stores the value as is, error stores "error:" plus the message so tests compare
        // one string, and notImplemented stores its own marker.
        new MethodChannel(dart, "privat24business_method_channel").invokeMethod(method, arguments, new MethodChannel.Result() {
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
        // Waits 300 on the UI before returning, so handlers that answer on the main thread have
        // run; anything answering later still writes into the returned array.
        Ui.idle(300);
        // Returning the array rather than its element lets a caller look at reply[0] again later,
        // as showCalendarPicksThePeriodAndSendsIt does after clicking apply.
        return reply;
    }

    /**
     * Pairs alternating varargs into a map, e.g. args("lang", "en") gives {lang=en}; an odd count
     * throws on the last key, and a repeated key keeps the later value.
     */
    private static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** HomeActivity past the splash, with the companies screen (the module fragment, module "main") opened. */
    private HomeActivity openModuleScreen() {
        // A device has an ANDROID_ID (the device info is built from it); Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0f1e2d3c4b5a6978");
        // setup() runs the activity through create, start and resume; the login fragment showing
        // within 5000 ms is what the next assert waits for.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        // Signed in: the module screen opens the module instead of sending the user to the login.
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("7", "c7", "Test User", false,
                "1234567890", null, null, null, "380500000000", "UA", null));
        // The next line expects the engine to be cached under module_engine once this call
        // returns, so this call must stay before it.
        Privat24App.getAppComponent().getFlutterModule();
        dart = FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger();
        return activity;
    }

    @Test
    public void callsAreIgnoredUntilTheModuleScreenShowsThenServed() {
        // Only opens the activity and signs in; the module fragment is not shown yet, which is
        // what the first assertions rely on.
        HomeActivity activity = openModuleScreen();
        FragmentManager fm = activity.getSupportFragmentManager();

        // Before the module screen shows, showToast gets no reply at all (not an error), and no
        // toast appears.
        assertEquals("unanswered", call("showToast", "Hello"));
        assertNull(ShadowToast.getLatestToast());

        // Routing CompaniesScreen through the profile account router is what shows
        // FlutterModuleFragment, awaited up to 5000 ms.
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new CompaniesScreen());
        assertNotNull(Ui.await(fm, FlutterModuleFragment.class, 5000));

        // The module's open_module state waits for Dart's "ready".
        List<Object> events = new ArrayList<>();
        // The sink keeps successes only; errors and end of stream are ignored here.
        new EventChannel(dart, "privat24business_event_channel").receiveBroadcastStream(null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                events.add(event);
            }

            @Override
            public void error(String code, String message, Object details) {
            }

            @Override
            public void endOfStream() {
            }
        });
        // Counting from the current size picks out the one event that ready must add, whatever
        // arrived when the listener attached.
        int before = events.size();
        call("ready", null);
        assertEquals(before + 1, events.size());
        // The state event is a map: action open_module with module_name main names the module the
        // fragment opened.
        Map<?, ?> state = (Map<?, ?>) events.get(before);
        assertEquals("open_module", state.get("action"));
        assertEquals("main", state.get("module_name"));

        // The same call that went unanswered at the start is now served: the toast text is the
        // call's argument.
        call("showToast", "Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceInfoBiometricsAndLanguageAreAnswered() {
        HomeActivity activity = openModuleScreen();
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new CompaniesScreen());
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 5000));

        // Only the shape is checked: a string starting with a brace; the assert message prints the
        // actual reply on failure.
        Object deviceInfo = call("getDeviceInfo", null);
        assertTrue(String.valueOf(deviceInfo), deviceInfo instanceof String && ((String) deviceInfo).startsWith("{"));
        // Only the reply type is asserted, not whether biometrics are available.
        assertTrue(call("checkAccessToBiometrics", null) instanceof Boolean);
        // changeLanguage takes a map keyed lang and answers true.
        assertEquals(true, call("changeLanguage", args("lang", "en")));
    }

    @Test
    public void openModuleAndChangeCompanyAreServed() {
        HomeActivity activity = openModuleScreen();
        FragmentManager fm = activity.getSupportFragmentManager();
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new CompaniesScreen());
        assertNotNull(Ui.await(fm, FlutterModuleFragment.class, 5000));

        // change_company carries the company as a JSON string plus companies_length; afterwards
        // the bridge reports id 42 as the current company.
        call("change_company", args("company_payload", "{\"id\":\"42\",\"name\":\"TOV Test\"}", "companies_length", 2));
        assertEquals("42", Privat24App.getAppComponent().getFlutterModule().getCurrentCompany().getId());

        // open_module with name exchange_rates must lead to ExchangeRatesRootFragment within 5000
        // ms.
        call("open_module", args("name", "exchange_rates", "companies_length", 2));
        assertNotNull(Ui.await(fm, ExchangeRatesRootFragment.class, 5000));
    }

    @Test
    public void showCalendarPicksThePeriodAndSendsIt() {
        HomeActivity activity = openModuleScreen();
        FragmentManager fm = activity.getSupportFragmentManager();
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new CompaniesScreen());
        assertNotNull(Ui.await(fm, FlutterModuleFragment.class, 5000));
        List<Object> events = new ArrayList<>();
        new EventChannel(dart, "privat24business_event_channel").receiveBroadcastStream(null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                events.add(event);
            }

            @Override
            public void error(String code, String message, Object details) {
            }

            @Override
            public void endOfStream() {
            }
        });

        // showCalendar is held open: the reply stays "unanswered" while the period dialog waits
        // for the user.
        Object[] reply = callLater("showCalendar", args("start", "01.12.2026", "end", "10.12.2026", "singleMode", false));
        assertEquals("unanswered", reply[0]);
        // The dialog is looked up by its TAG in the activity's fragment manager; null here means
        // the call did not open it.
        PeriodPickerDialog dialog = (PeriodPickerDialog) fm.findFragmentByTag(PeriodPickerDialog.TAG);
        assertNotNull(dialog);
        ((PeriodPickerDialogBinding) DataBindingUtil.getBinding(dialog.requireView())).applyButton.performClick();
        // Gives the chosen period 600 to reach both the held reply and the event channel.
        Ui.idle(600);

        // The period goes out as action change_period with dd.MM.yyyy dates equal to those passed
        // in; the same map must both answer the held call and be the last broadcast event.
        Map<String, Object> period = args("action", "change_period", "start", "01.12.2026", "end", "10.12.2026");
        assertEquals(period, reply[0]);
        assertEquals(period, events.get(events.size() - 1));
    }
}

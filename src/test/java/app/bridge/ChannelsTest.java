/*
 * Robolectric tests that start HomeActivity against the test backend, wait for the login screen,
 * and then drive ModuleChannelBridge to open the channels modules for a company. The first test
 * listens on the Dart side of the channels adapter. It finds the BridgeActivity launch among the
 * started activities, runs it, and checks the last event sent to Dart. The second test only waits
 * for BadgesFragment to appear.
 */
package app.bridge;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.badges.BadgesFragment;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.bridge.BridgeActivity;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat with the bank (jobs-ui 16): the "channels" module opens the help chat in the chat screen,
 * "channels_messages" the list of messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

    /**
     * Company built from JSON through Gson, so only its id and name are set.
     */
    private final Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\"}", Company.class);

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** The engine cache outlives a test (it is static); each test's app caches its own engines. */
    @Before
    @After
    public void dropEngines() {
        FlutterEngineCache.getInstance().remove(FlutterBridge.ENGINE_ID);
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    /**
     * Builds and sets up HomeActivity, then waits up to 5000 ms for AuthLoginFragment, so start-up
     * is over before a test drives the bridge.
     */
    private HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        return activity;
    }

    @Test
    public void channelsModuleOpensTheHelpChatInTheChatScreen() {
        HomeActivity activity = start();
        // The result is unused; the call is made for its effect on the component before the engine
        // is read from the cache on the next line.
        Privat24App.getAppComponent().getFlutterBridge();
        // The Dart-side messenger lets the test act as the Flutter code: messages sent on it reach
        // the Android handlers, and what Android sends arrives here.
        BinaryMessenger dart = FlutterEngineCache.getInstance().get(FlutterBridge.ENGINE_ID).getDartExecutor().getDartSideMessenger();
        List<Object> events = new ArrayList<>();
        // Every event Android emits on the adapter's event channel is appended to events; errors
        // and end of stream are ignored.
        new EventChannel(dart, "channels_native_adapter/event").receiveBroadcastStream(null, new EventChannel.EventSink() {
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
        // Sends "ready" as the Dart code would, before the module is opened.
        new MethodChannel(dart, "channels_native_adapter/method").invokeMethod("ready", null);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();

        bridge.selectCompany(company);
        bridge.openModule(NativeModule.CHANNELS, company);
        Ui.idle(300);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // Skips started activities until one targets BridgeActivity. Intents with no component are
        // skipped too. Null means the queue ran out, and the next assertion then fails.
        while (chat != null && (chat.getComponent() == null || !BridgeActivity.class.getName().equals(chat.getComponent().getClassName()))) {
            chat = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chat);
        // Creates and sets up BridgeActivity with the captured intent, then drains the main
        // looper, so the events it causes are delivered before the check.
        Robolectric.buildActivity(BridgeActivity.class, chat).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the last event is checked, so events sent earlier do not affect the result; an
        // empty list throws here.
        Map<?, ?> opened = (Map<?, ?>) events.get(events.size() - 1);
        assertEquals("open_chat", opened.get("action"));
        assertEquals("channel:help", opened.get("channelAlias"));
        assertEquals("help", opened.get("channelType"));
    }

    @Test
    public void channelsMessagesModuleShowsTheMessages() {
        HomeActivity activity = start();
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();

        bridge.selectCompany(company);
        bridge.openModule(NativeModule.CHANNELS_MESSAGES, company);

        // Passes once BadgesFragment shows in the fragment manager within 3000 ms.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), BadgesFragment.class, 3000));
    }
}

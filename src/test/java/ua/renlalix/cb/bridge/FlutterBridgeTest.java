/*
 * Drives FlutterBridge from the Dart side under Robolectric. Each test takes the bridge from the
 * app graph, opens the bridge engine's Dart-side messenger and listens on its event channel. It
 * then invokes host methods over the method channel and checks what comes back: events, replies,
 * badge counts, a stored channel or a finished activity. Engines live in the process-wide
 * FlutterEngineCache, so the bridge engine and the module engine are removed before the class and
 * after every test, and each test's graph builds fresh ones. The main looper is drained after each
 * call so asynchronous answers are in the lists before the assertions run.
 */
package ua.renlalix.cb.bridge;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.badges.BadgeCounts;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.observers.TestObserver;
import testsupport.Backend;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat engine's channels (jobs 2.1): what the Dart side sends and gets through FlutterBridge. */
@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeTest {

    /**
     * Set by startDart, which the tests call before callNative; closeFinishesTheChatScreen never
     * sets it and reads dart directly instead.
     */
    private FlutterBridge bridge;
    /**
     * Dart-side messenger of the cached bridge engine; callNative and every EventChannel listener
     * in these tests go through it.
     */
    private BinaryMessenger dart;
    /**
     * Everything the bridge sends on the event channel, in arrival order; an error event is stored
     * by its code only.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * One entry per method call: a success stores its result, an error stores its message and
     * notImplemented stores the string "notImplemented", so every outcome can be asserted through
     * one list.
     */
    private final List<Object> replies = new ArrayList<>();

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        // The engine cache lives as long as the process (here: the test JVM), each test builds a new graph.
        FlutterEngineCache.getInstance().remove(FlutterBridge.ENGINE_ID);
        // The module engine is dropped too, because
        // theHomeScreenPassesCountersToTheModuleAndKeepsTheChangedChannel creates one through
        // getFlutterModule.
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @After
    public void dropEngine() {
        // Running after every test keeps a later test from picking up an engine built by an
        // earlier test's graph.
        FlutterEngineCache.getInstance().remove(FlutterBridge.ENGINE_ID);
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    /** The graph's bridge, with the Dart side listening on the event channel. */
    private void startDart() {
        bridge = Privat24App.getAppComponent().getFlutterBridge();
        // FlutterEngineCache.get returns null for an absent id, so this line needs
        // getFlutterBridge on the previous line to have put the engine into the cache under
        // ENGINE_ID.
        dart = FlutterEngineCache.getInstance().get(FlutterBridge.ENGINE_ID).getDartExecutor().getDartSideMessenger();
        // From here on, events the bridge emits on this messenger are collected into events
        // through sink.
        new EventChannel(dart, "channels_native_adapter/event").receiveBroadcastStream(null, sink(events));
    }

    private void callNative(String method, Object arguments) {
        new MethodChannel(dart, "channels_native_adapter/method").invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                replies.add(message);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        });
        // Draining the main looper runs the host handler and delivers its reply before callNative
        // returns, so a test can assert on replies and events right after the call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adapts an EventSink to a list: a success adds the event, an error adds only its code, and
     * end of stream is ignored.
     */
    private static EventChannel.EventSink sink(List<Object> into) {
        return new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                into.add(event);
            }

            @Override
            public void error(String code, String message, Object details) {
                into.add(code);
            }

            @Override
            public void endOfStream() {
            }
        };
    }

    @Test
    public void eventsBeforeReadyAreDroppedExceptTheOpenMessageWhichReadyReplays() {
        startDart();

        bridge.openChat("channel:help", "help");
        bridge.openMessage("push-payload");
        // The looper is idled first, so any event the two calls posted would already be in events
        // when the assertion checks that it is empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());

        // Of the two calls made before ready, only the held open_message is replayed, so exactly
        // one event arrives and the earlier open_chat is lost.
        callNative("ready", null);

        assertEquals(1, events.size());
        Map<?, ?> event = (Map<?, ?>) events.get(0);
        assertEquals("open_message", event.get("action"));
        assertEquals("push-payload", event.get("payload"));
        // Answered with null once handled, so Dart's future for the call completes.
        assertEquals(java.util.Collections.singletonList(null), replies);

        // After ready the same call goes straight through and lands at index 1, behind the
        // replayed message.
        bridge.openChat("channel:help", "help");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("open_chat", ((Map<?, ?>) events.get(1)).get("action"));
    }

    @Test
    public void updateCounterPublishesTheBadgeCountsPerAlias() {
        startDart();
        // The observer is subscribed before the calls so it records every BadgeCounts the bridge
        // publishes.
        TestObserver<BadgeCounts> counts = bridge.counterStream().test();

        callNative("update_counter", counter("messages", 3));
        callNative("update_counter", counter("channel:help", 2));
        callNative("update_counter", counter("transactionsJur", 5));
        // The unknown alias still publishes a value, making four in all, but the last counts hold
        // only the known aliases: messages 3, transactionsJur 5 and channel:help 2 as the unread
        // count.
        callNative("update_counter", counter("unknown", 9));

        BadgeCounts last = counts.values().get(counts.values().size() - 1);
        assertEquals(4, counts.values().size());
        assertEquals(3, last.getMessageCount());
        assertEquals(5, last.getTransactionCount());
        assertEquals(2, last.getUnreadCount());
    }

    @Test
    public void anUnknownMethodIsAnsweredWithAnError() {
        startDart();

        callNative("no_such_method", null);

        // callNative stores only the error's message, and that message names the unknown method.
        assertEquals("MethodChannel hostMethod not implemented: no_such_method", replies.get(0));
    }

    @Test
    public void theGlobalChannelSendsInitChannelsWithThemeAndLanguage() {
        startDart();
        List<Object> global = new ArrayList<>();

        // Nothing is invoked after subscribing, so the init_channels event must be sent in
        // response to the listen itself; the language may be either uk or en.
        new EventChannel(dart, "privat24business_global_event_channel").receiveBroadcastStream(null, sink(global));

        Map<?, ?> init = (Map<?, ?>) global.get(0);
        assertEquals("init_channels", init.get("action"));
        assertEquals("light", init.get("theme"));
        assertTrue(init.get("language").equals("uk") || init.get("language").equals("en"));
    }

    @Test
    public void closeFinishesTheChatScreen() {
        // Setting up BridgeActivity is enough to put the bridge engine in the cache, so dart is
        // read directly without startDart.
        BridgeActivity activity = Robolectric.buildActivity(BridgeActivity.class).setup().get();
        dart = FlutterEngineCache.getInstance().get(FlutterBridge.ENGINE_ID).getDartExecutor().getDartSideMessenger();
        assertFalse(activity.isFinishing());

        callNative("close", null);

        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHomeScreenPassesCountersToTheModuleAndKeepsTheChangedChannel() {
        // HomeActivity is launched first; getFlutterModule then provides the engine cached as
        // "module_engine", whose event channel is listened to.
        Robolectric.buildActivity(HomeActivity.class).setup();
        startDart();
        Privat24App.getAppComponent().getFlutterModule();
        List<Object> moduleEvents = new ArrayList<>();
        new EventChannel(FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger(),
                "privat24business_event_channel").receiveBroadcastStream(null, sink(moduleEvents));

        callNative("update_counter", counter("messages", 3));
        // Besides the counter, channel_changed must store its argument in the channel_storage
        // preferences under key_channel, which is checked below.
        callNative("channel_changed", "channel:help");

        Map<String, Object> expected = counter("messages", 3);
        expected.put("action", "update_counter");
        // (The launch already sent the module an open_deeplink for the launcher intent.)
        assertEquals(expected, moduleEvents.get(moduleEvents.size() - 1));
        assertEquals("channel:help", RuntimeEnvironment.getApplication()
                .getSharedPreferences("channel_storage", Context.MODE_PRIVATE).getString("key_channel", null));
    }

    /**
     * Builds the argument map update_counter expects; the last test also reuses it as the expected
     * module event by adding an action key.
     */
    private static Map<String, Object> counter(String alias, int unread) {
        Map<String, Object> map = new HashMap<>();
        map.put("alias", alias);
        map.put("unread", unread);
        return map;
    }
}

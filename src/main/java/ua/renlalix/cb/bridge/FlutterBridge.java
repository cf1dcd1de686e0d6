/*
 * Owns one FlutterEngine, runs it, and caches it under ENGINE_ID, then talks to Dart over three
 * channels: EventStreamBridge sends outgoing action maps, NativeChannelAdapter delivers incoming
 * method calls, and a global EventChannel sends the initial theme and language when Dart starts
 * listening. Incoming events go through handleEvent, which marks the bridge ready, forwards chat
 * messages to the message store, folds counter updates into a BehaviorSubject of badge counts and
 * then notifies every registered listener. Each outgoing command first calls ensureEngineStarted
 * and is dropped silently until a READY event has arrived. The exception is openMessage, which
 * keeps the latest payload and replays it on READY.
 */
package ua.renlalix.cb.bridge;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.reactivex.subjects.BehaviorSubject;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.SessionClient;
import app.context.AppContextProvider;
import app.badges.BadgeCounts;
import app.badges.BadgeUtils;
import app.config.SessionData;
import app.bridge.BridgeEvent;
import app.bridge.EventStreamBridge;
import logging.Logger;

import channel.ChannelChangeHandler;
import theme.ThemeManager;

import ua.renlalix.cb.core.entity.MessageType;
import ua.renlalix.cb.core.entity.PushToken;

import io.reactivex.Observable;

public class FlutterBridge {

    /**
     * The key under which the engine is cached; BridgeActivity uses the same key to look the
     * engine up.
     */
    public static final String ENGINE_ID = FlutterBridge.class.getCanonicalName() + ":id";

    /**
     * A BehaviorSubject replays the latest counts to each new subscriber, so a screen subscribing
     * late still sees current badges.
     */
    private final BehaviorSubject<BadgeCounts> counters = BehaviorSubject.create();
    /**
     * A listener added twice is called twice per event, and removeListener removes only one
     * occurrence.
     */
    private final List<BridgeEventListener> listeners = new ArrayList<>();
    private final FlutterEngine engine;
    private final EventStreamBridge methodChannel;
    private final ChannelChangeHandler messageStore;
    private final ThemeManager themeSettings;
    private final SessionClient tracker;
    private final SessionData settings;

    /**
     * The last unread count received for each alias, starting at 0, kept so that every emitted
     * BadgeCounts carries all three values.
     */
    private int messagesCount;
    private int transactionsCount;
    private int helpCount;
    /**
     * Set only by a READY event and never cleared; until then, every outgoing command except
     * openMessage is discarded.
     */
    private boolean ready;
    /**
     * Holds only the most recent payload, so a second openMessage before READY replaces the first.
     */
    private String pendingPayload;

    public FlutterBridge(
            AppContextProvider appContext,
            ChannelChangeHandler messageStore,
            SessionData settings,
            ThemeManager themeSettings,
            SessionClient tracker) {
        // The engine is built first because ensureEngineStarted needs it; it does not run Dart
        // code until then.
        engine = new FlutterEngine(appContext.getContext());
        this.messageStore = messageStore;
        this.settings = settings;
        this.themeSettings = themeSettings;
        this.tracker = tracker;

        // If the cache already holds an entry for ENGINE_ID, this engine is neither started nor
        // cached.
        ensureEngineStarted();
        methodChannel = new EventStreamBridge(engine);

        // The adapter is not stored; its method-call handler stays registered on the engine's
        // messenger and routes calls into handleEvent.
        new NativeChannelAdapter(engine, this::handleEvent);

        EventChannel globalChannel;
        globalChannel = new EventChannel(
                engine.getDartExecutor().getBinaryMessenger(),
                "privat24business_global_event_channel");
        // Each time Dart starts listening it gets an "init_channels" map with the current theme
        // ("dark" or "light") and language; cancelling does nothing.
        globalChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(final Object o, final EventChannel.EventSink eventSink) {
                Map<String, String> params = new HashMap<>();
                params.put("action", "init_channels");
                params.put("theme", themeSettings.isDarkTheme() ? "dark" : "light");
                params.put("language", settings.getLanguage());
                eventSink.success(params);
            }

            @Override
            public void onCancel(Object o) {
            }
        });
    }

    private void initEngine() {
        // The Dart entrypoint runs before the engine is cached, and the cache entry is what later
        // calls to ensureEngineStarted check.
        engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        FlutterEngineCache.getInstance().put(FlutterBridge.ENGINE_ID, engine);
    }

    private void handleEvent(BridgeEvent key, Object data) {
        // READY flips the flag before replaying, so openMessage takes its send path, and the
        // pending payload is cleared only after it is sent.
        if (BridgeEvent.READY == key) {
            ready = true;

            if (null != pendingPayload) {
                openMessage(pendingPayload);
                pendingPayload = null;
            }
        } else if (BridgeEvent.MESSAGE == key) {
            messageStore.handleMessage(data);
        } else if (BridgeEvent.CLOSE == key) {
        }

        // For example, a map whose "alias" is "messages" updates messagesCount only. An unknown
        // alias still emits the unchanged counts, and a non-map payload emits nothing.
        if (BridgeEvent.UPDATE_COUNTER == key && data instanceof Map) {
            Map<String, Object> payload = (Map) data;

            if ("messages".equals(payload.get("alias"))) {
                messagesCount = BadgeUtils.getUnreadCount(payload);
            } else if ("transactionsJur".equals(payload.get("alias"))) {
                transactionsCount = BadgeUtils.getUnreadCount(payload);
            } else if ("channel:help".equals(payload.get("alias"))) {
                helpCount = BadgeUtils.getUnreadCount(payload);
            }
            counters.onNext(new BadgeCounts(transactionsCount, messagesCount, helpCount));
        }

        // Listeners get every event, including READY and counter updates, after the internal
        // handling above.
        for (BridgeEventListener listener : listeners) {
            listener.onEvent(key, data);
        }
    }

    /**
     * Like the other commands, this is dropped without notice while the bridge is not ready.
     */
    public void acknowledgePush(String companyId, String channelId, String messageId) {
        ensureEngineStarted();

        if (ready) {
            Map<String, Object> params = new HashMap<>();
            params.put("action", "ack_push");
            params.put("companyId", companyId);
            params.put("channelId", channelId);
            params.put("messageId", messageId);
            methodChannel.sendEvent(params);
        }
    }

    public void addListener(BridgeEventListener listener) {
        listeners.add(listener);
    }

    public void changeLanguage(String language) {
        ensureEngineStarted();

        if (ready) {
            Map<String, Object> params = new HashMap<>();
            params.put("action", "change_language");
            params.put("language", language);
            methodChannel.sendEvent(params);
        }
    }

    public void changeTheme(boolean darkTheme) {
        ensureEngineStarted();

        if (ready) {
            Map<String, Object> params = new HashMap<>();
            params.put("action", "change_theme");
            params.put("theme", darkTheme ? "dark" : "light");
            methodChannel.sendEvent(params);
        }
    }

    public void close() {
        ensureEngineStarted();

        if (ready) {
            Map<String, Object> params = new HashMap<>();
            params.put("action", "close");
            methodChannel.sendEvent(params);
        }
    }

    public Observable<BadgeCounts> counterStream() {
        // hide() stops callers from casting the stream back to a subject and pushing their own
        // counts.
        return counters.hide();
    }

    public void initSession(String wsToken) {
        // A logout goes out first so the Dart side drops any previous session before "init"; both
        // are skipped while not ready.
        logout(); // ensure logout before new init
        ensureEngineStarted();

        if (ready) {
            Map<String, Object> params = new HashMap<>();
            params.put("action", "init");
            // The company id and the useTestServer flag both follow settings.isTestServer().
            params.put("companyId", settings.isTestServer() ? "TEST_COMPANY_ID" : "PROD_COMPANY_ID");
            params.put("ssoToken", wsToken);
            params.put("useTestServer", settings.isTestServer());
            methodChannel.sendEvent(params);
        }
    }

    /**
     * Every command calls this, so the engine is started and cached again if the cache no longer
     * holds ENGINE_ID.
     */
    public void ensureEngineStarted() {
        if (!FlutterEngineCache.getInstance().contains(ENGINE_ID)) {
            initEngine();
        }
    }

    public void logout() {
        ensureEngineStarted();

        if (ready) {
            Map<String, Object> params = new HashMap<>();
            params.put("action", "logout");
            params.put("companyId", settings.isTestServer() ? "TEST_COMPANY_ID" : "PROD_COMPANY_ID");
            params.put("useTestServer", settings.isTestServer());
            methodChannel.sendEvent(params);
        }
    }

    public void openChat(String channelAlias, String channelType) {
        ensureEngineStarted();

        // Unlike openMessage, a chat request made before READY is lost rather than queued.
        if (!ready) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("action", "open_chat");
        params.put("companyId", settings.isTestServer() ? "TEST_COMPANY_ID" : "PROD_COMPANY_ID");
        params.put("channelAlias", channelAlias);
        params.put("channelType", channelType);

        methodChannel.sendEvent(params);
    }

    public void openMessage(String payload) {
        Logger.log("flutter push openMessage isReady " + ready);
        ensureEngineStarted();

        if (ready) {
            Map<String, Object> params = new HashMap<>();
            params.put("action", "open_message");
            params.put("payload", payload);
            params.put("useTestServer", settings.isTestServer());
            methodChannel.sendEvent(params);
        } else {
            // Replayed by handleEvent when READY arrives.
            pendingPayload = payload;
        }
    }

    public void removeListener(BridgeEventListener listener) {
        listeners.remove(listener);
    }

    public void updateToken(PushToken pushToken) {
        ensureEngineStarted();

        if (ready) {
            Map<String, Object> params = new HashMap<>();
            params.put("action", "update_token");
            params.put("appId", "YOUR_APP_ID");
            params.put("token", pushToken.getToken());

            // The push mode depends on token type and server; for example, an HMS token on the
            // test server gives "huawei-dev", and any other token on production gives "prod".
            if (pushToken.getType() == MessageType.HMS) {
                params.put("appPushMode", settings.isTestServer() ? "huawei-dev" : "huawei-prod");
            } else {
                params.put("appPushMode", settings.isTestServer() ? "dev" : "prod");
            }
            methodChannel.sendEvent(params);
        }
    }

    /**
     * Receives each event after FlutterBridge's own handling; BridgeActivity uses it to close on
     * CLOSE.
     */
    public interface BridgeEventListener {
        void onEvent(BridgeEvent event, Object payload);
    }
}

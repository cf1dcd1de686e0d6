/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and hands both to a lazily created
 * PushManager on the main thread. For a data message, the manager first decides whether pushes are
 * disabled. If it supplies a converter for the payload, the converted message is shown as a
 * notification. Otherwise the raw data map goes to the manager, and a ChannelsMessageWorker job is
 * enqueued when a JSON string under the "data" key names both a company and a channel. New tokens
 * are wrapped as FIREBASE push tokens and passed to the same manager.
 */
package ua.renlalix.cb.app.services;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Objects;

import push.PushManager;
import push.PushMessage;
import push.PushNotifier;
import push.PushPayload;

import ua.renlalix.cb.core.entity.MessageType;
import ua.renlalix.cb.core.entity.PushToken;
import ua.renlalix.cb.utils.common.ChannelsMessageWorker;

import com.google.firebase.messaging.RemoteMessage;

import app.util.Converter;
import logging.Logger;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Created on first use by either handler. Both handlers run from main-looper posts, so this
     * field is only touched on the main thread.
     */
    private PushManager pushHandler;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Logger.log("push data " + message.getData());
        // Moves the work onto the main looper, so handleDataMessage and handleNewToken never run
        // at the same time.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> handleDataMessage(message));
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> handleNewToken(token));
    }

    private void handleDataMessage(RemoteMessage message) {
        if (pushHandler == null) {
            pushHandler = new PushManager();
        }
        if (pushHandler.isPushDisabled()) {
            return;
        }
        Map<String, String> data = message.getData();
        PushPayload payload = new PushPayload(MessageType.FIREBASE, data);
        // A null converter means the manager has no mapping for this payload, and the raw-data
        // path below is taken.
        Converter<PushPayload, PushMessage> converter = pushHandler.map(payload);
        if (converter != null) {
            try {
                // Conversion and display failures are only logged, so one bad message does not end
                // the service.
                PushNotifier.show(this, converter.map(payload));
            } catch (Exception e) {
                Logger.logError(e);
            }
        } else {
            final Map<String, String> d = message.getData();

            String companyId = null;
            String channelId = null;
            String msgId = null;

            try {
                String dataStr = d.get("data");
                Gson gson = new Gson();
                // A missing "data" entry gives null here, and has() below then throws into the
                // catch, leaving all three ids null.
                JsonObject dataJson = gson.fromJson(dataStr, JsonObject.class);
                // When both key spellings are present, the snake_case one wins.
                if (dataJson.has("company_id")) {
                    companyId = Objects.requireNonNull(dataJson.get("company_id"), "company_id must not be null").getAsString();
                } else if (dataJson.has("companyId")) {
                    companyId = Objects.requireNonNull(dataJson.get("companyId"), "companyId must not be null").getAsString();
                }
                if (dataJson.has("channelId")) {
                    channelId = Objects.requireNonNull(dataJson.get("channelId"), "channelId must not be null").getAsString();
                }
                if (dataJson.has("msgId")) {
                    msgId = Objects.requireNonNull(dataJson.get("msgId"), "msgId must not be null").getAsString();
                }
            } catch (Exception e) {
                Logger.logError(e);
                // The whole data map is attached to the recorded exception, so the failing payload
                // can be seen with it.
                FirebaseCrashlytics.getInstance().recordException(new Exception(d.toString(), e));
            }

            // Runs whether or not parsing succeeded.
            pushHandler.handleData(d);

            // msgId is optional. For example, {"companyId":"7","channelId":"3"} enqueues with a
            // null msgId, while a payload without channelId enqueues nothing.
            if (companyId != null && channelId != null) {
                ChannelsMessageWorker.enqueue(getApplicationContext(), companyId, channelId, msgId);
            }
        }
    }

    private void handleNewToken(String token) {
        if (pushHandler == null) {
            pushHandler = new PushManager();
        }
        // The token carries the same FIREBASE message type as the data payloads above.
        pushHandler.onTokenReceived(new PushToken(MessageType.FIREBASE, token));
    }

}

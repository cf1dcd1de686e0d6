/*
 * Feeds push payloads to AppFirebaseMessagingService as Intent extras and checks what follows. A
 * signature push becomes a notification only with a login set and the type switched on. A chat
 * push shows nothing but queues unique work under ChannelsMessageWorker.WORK_TAG, and running that
 * work sends an ack_push event to the bridge engine's event channel. receive creates and starts
 * the service with the intent, then drains the main looper. shown reads the NotificationManager
 * shadow.
 */
package ua.renlalix.cb.app.services;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.core.PushTokenManager;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.core.entity.PushType;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.common.ChannelsMessageWorker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receiving a push (jobs 1.4): AppFirebaseMessagingService, PushManager, PushTypeRouter, PushNotifier, ChannelsMessageWorker. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiveTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void login() {
        // Only the login is set; tests that skip this call deliver pushes with no login in the
        // session.
        ua.renlalix.cb.app.Privat24App.getAppComponent().getUserSession().setLogin("380501112233");
    }

    private static void receive(Intent extras) {
        // Flags 0 and start id 1 are passed; a new service instance is created for every push.
        Robolectric.buildService(AppFirebaseMessagingService.class, extras).create().startCommand(0, 1);
        // Draining the main looper runs what the service posted before the assertions look.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent signaturePush() {
        // The push carries a reference, a company, an amount and a currency beside its type.
        return new Intent().putExtra("notification_type", "signature").putExtra("ref", "P-1")
                .putExtra("company_name", "Acme").putExtra("amount", "100.00").putExtra("currency", "UAH");
    }

    private static List<Notification> shown() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aSignaturePushShowsANotificationThatOpensHome() {
        login();
        receive(signaturePush());

        assertEquals(1, shown().size());
        Notification notification = shown().get(0);
        assertEquals("Payment to sign", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification's contentIntent is a PendingIntent, and the shadow returns the Intent
        // it wraps.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        // The payload is checked only for its destination field, as a substring of the JSON.
        assertTrue(opened.getStringExtra("push_payload").contains("\"destination\":\"payment\""));
    }

    @Test
    public void nothingIsShownWithoutALoginOrWhenTheTypeIsSwitchedOff() {
        // This push is delivered before login is called, so an empty list here covers the
        // missing-login case.
        receive(signaturePush());
        assertTrue(shown().isEmpty());

        login();
        PushTokenManager tokens = ua.renlalix.cb.app.Privat24App.getAppComponent().getPushTokenManager();
        // The manager gets the profile client before start, and the signature type is switched off
        // only after start; dispose is the last call.
        tokens.setApi(ua.renlalix.cb.app.Privat24App.getAppComponent().getProfileClient());
        tokens.start();
        tokens.setActivity(PushType.Type.SIGNATURE, false);
        receive(signaturePush());
        assertTrue(shown().isEmpty());
        tokens.dispose();
    }

    @Test
    public void aChatPushIsAcknowledgedToTheChatEngine() throws Exception {
        login();
        // The bridge engine is removed first, so the next line must cache a new one under
        // ENGINE_ID; otherwise get returns null and the following lookup throws.
        FlutterEngineCache.getInstance().remove(FlutterBridge.ENGINE_ID);
        ua.renlalix.cb.app.Privat24App.getAppComponent().getFlutterBridge();
        BinaryMessenger dart = FlutterEngineCache.getInstance().get(FlutterBridge.ENGINE_ID).getDartExecutor().getDartSideMessenger();
        // The list is synchronised because the events may be added on a thread other than the one
        // reading them.
        List<Object> events = Collections.synchronizedList(new ArrayList<>());
        new EventChannel(dart, "channels_native_adapter/event").receiveBroadcastStream(null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                events.add(event);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
            }

            @Override
            public void endOfStream() {
            }
        });
        // "ready" is sent on the adapter's method channel before the push arrives.
        new MethodChannel(dart, "channels_native_adapter/method").invokeMethod("ready", null);

        receive(new Intent().putExtra("data", "{\"company_id\":\"C1\",\"channelId\":\"CH1\",\"msgId\":\"M1\"}"));

        assertTrue(shown().isEmpty());
        // A chat push shows no notification, but its unique work must exist.
        assertFalse(WorkManager.getInstance(app()).getWorkInfosForUniqueWork(ChannelsMessageWorker.WORK_TAG).get().isEmpty());
        // the queued work, as WorkManager runs it once a network is there
        Data input = new Data.Builder().putString(ChannelsMessageWorker.COMPANY_ID_KEY, "C1")
                .putString(ChannelsMessageWorker.CHANNEL_ID_KEY, "CH1").putString(ChannelsMessageWorker.MESSAGE_ID_KEY, "M1").build();
        assertEquals(ListenableWorker.Result.success(), SessionRenewalTest.runWorker(ChannelsMessageWorker.class, input));
        // The 200 ms idle gives the event time to reach the sink on the Dart side.
        Ui.idle(200);

        // The last ack_push event is kept; if none arrived, ack stays null and the test fails on
        // the first get.
        Map<?, ?> ack = null;
        for (Object event : events) {
            if (event instanceof Map && "ack_push".equals(((Map<?, ?>) event).get("action"))) {
                ack = (Map<?, ?>) event;
            }
        }
        assertEquals("C1", ack.get("companyId"));
        assertEquals("CH1", ack.get("channelId"));
        assertEquals("M1", ack.get("messageId"));
    }

    @Test
    public void aSecondChatPushIsQueuedWhileTheFirstIsPending() throws Exception {
        login();
        receive(new Intent().putExtra("data", "{\"company_id\":\"C1\",\"channelId\":\"CH1\",\"msgId\":\"M1\"}"));
        receive(new Intent().putExtra("data", "{\"company_id\":\"C1\",\"channelId\":\"CH1\",\"msgId\":\"M2\"}"));

        // Two pushes for the same channel with different msgIds leave two entries under one unique
        // work name, so the second was added rather than replacing or dropping the first.
        assertEquals(2, WorkManager.getInstance(app()).getWorkInfosForUniqueWork(ChannelsMessageWorker.WORK_TAG).get().size());
    }
}

/*
 * Shows the Flutter screen on the engine that FlutterBridge caches, instead of starting an engine
 * of its own. In onCreate it injects itself through a Dagger component, subscribes to bridge
 * events so a CLOSE event finishes the activity, pushes the current language, and opens a chat or
 * a message according to the "key_action" extra. Back presses first ask the Dart side to close and
 * run the real back action 150 ms later. The listener added in onCreate is removed in onDestroy
 * using the same stored reference.
 */
package ua.renlalix.cb.bridge;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.config.SessionData;
import app.bridge.BridgeEvent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugins.GeneratedPluginRegistrant;

import dagger.android.HasAndroidInjector;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.DaggerAppComponent;

public class BridgeActivity extends FlutterActivity implements HasAndroidInjector {

    SessionData sessionSettings;
    DispatchingAndroidInjector<Object> dispatchingInjector;
    FlutterBridge flutterBridge;

    private FlutterBridge.BridgeEventListener eventListener;

    /**
     * Calls the superclass directly, so the delayed back action skips the overridden onBackPressed
     * and does not send close again.
     */
    private void performBackPress() {
        super.onBackPressed();
    }

    /**
     * Only CLOSE is acted on; every other event is ignored here.
     */
    private void onBridgeEvent(BridgeEvent event, Object data) {
        if (event == BridgeEvent.CLOSE) {
            finish();
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingInjector;
    }

    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        // Looks up the engine that FlutterBridge.initEngine put in the cache under
        // FlutterBridge.ENGINE_ID.
        return FlutterEngineCache.getInstance().get(FlutterBridge.ENGINE_ID);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after finish so the screen slides down when it closes,
        // whether it is finished by back press or by a CLOSE event.
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }

    @Override
    public void onBackPressed() {
        flutterBridge.close();
        final Handler handler = new Handler(Looper.getMainLooper());
        // The Dart side is told to close first, and the real back action waits 150 ms on the main
        // looper. If the bridge is not ready, close sends nothing but the delayed back action
        // still runs.
        handler.postDelayed(this::performBackPress, 150);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so flutterBridge and sessionSettings are set
        // before the Flutter setup that follows.
        DaggerAppComponent.builder()
                .appComponent(Privat24App.getAppComponent())
                .build()
                .activityComponentBuilder()
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        // Kept in a field because each method reference creates a new object, and removeListener
        // must receive the same one that was added.
        eventListener = this::onBridgeEvent;
        flutterBridge.addListener(eventListener);
        // FlutterBridge sends the language only once its engine is ready; otherwise the call is
        // dropped.
        flutterBridge.changeLanguage(sessionSettings.getLanguage());

        Intent intent = getIntent();
        String action = intent.getStringExtra("key_action");

        // With no action or an unknown one, nothing extra is opened. openMessage keeps its payload
        // until the bridge is ready, but openChat is dropped if it is not.
        if ("open_chat".equals(action)) {
            String channelAlias = intent.getStringExtra("key_channel_alias");
            String channelType = intent.getStringExtra("key_channel_type");
            flutterBridge.openChat(channelAlias, channelType);
        } else if ("open_message".equals(action)) {
            String payload = intent.getStringExtra("key_payload");
            flutterBridge.openMessage(payload);
        }
    }

    @Override
    protected void onDestroy() {
        flutterBridge.removeListener(eventListener);
        super.onDestroy();
    }
}

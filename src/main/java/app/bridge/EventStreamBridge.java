/*
 * Exposes a Flutter event channel, "channels_native_adapter/event", over which native code pushes
 * maps to Dart. The sink that Flutter supplies when it starts listening is stored, and sendEvent
 * posts each map to the main thread, where deliver hands it to that sink.
 */
package app.bridge;

import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;

import java.util.Map;

public class EventStreamBridge {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EventChannel.EventSink listener;

    public EventStreamBridge(FlutterEngine appCD) {
        new EventChannel(appCD.getDartExecutor().getBinaryMessenger(), "channels_native_adapter/event")
                .setStreamHandler(new EventChannel.StreamHandler() {
                    @Override
                    public void onListen(Object args, EventChannel.EventSink events) {
                        // Each new listen replaces the stored sink, so events go to the most
                        // recent listener.
                        EventStreamBridge.this.listener = events;
                    }

                    @Override
                    public void onCancel(Object arguments) {
                    }
                });
    }

    // Events are dropped until Flutter starts listening; delivery happens on the main thread.
    public void sendEvent(Map<String, Object> state) {
        if (listener != null) {
            // The map is captured by reference, so changes made to it after posting are visible
            // when it is delivered.
            handler.post(() -> deliver(state));
        }
    }

    private void deliver(Map state) {
        listener.success(state);
    }
}

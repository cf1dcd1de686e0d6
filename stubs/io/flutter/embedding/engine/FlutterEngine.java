// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served): FlutterEngine.
// Neither renderer nor Dart VM: it holds the in-process channels (DartExecutor) and the plugins.
package io.flutter.embedding.engine;

import android.content.Context;
import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;

public class FlutterEngine {

    private static final String TAG = "FlutterEngine";

    private final DartExecutor dartExecutor = new DartExecutor();
    private final PluginRegistry plugins;

    /** As in Flutter, the app's GeneratedPluginRegistrant (when there is one) adds its plugins. */
    public FlutterEngine(Context context) {
        // No native engine is started, and there is no destroy(), where Flutter's engine loads its
        // native library and can be destroyed.
        plugins = new PluginRegistry(context.getApplicationContext(), this);
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getDeclaredMethod("registerWith", FlutterEngine.class)
                    .invoke(null, this);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "Tried to automatically register plugins with FlutterEngine (" + this
                    + ") but could not find or invoke the GeneratedPluginRegistrant.");
        }
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return plugins;
    }
}

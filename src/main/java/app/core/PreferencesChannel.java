/*
 * Exposes a private SharedPreferences file to Dart code over a Flutter method channel. The
 * constructor opens the file, creates the channel on the engine's binary messenger and registers
 * itself as handler; onMethodCall then maps each method name to a read, write, remove or contains
 * call. Writes use apply, so true is returned before the disk write finishes, and any exception
 * goes back to Dart as a channel error.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Communication channel between flutter and android preferences.
 */
public class PreferencesChannel implements MethodChannel.MethodCallHandler {

    private final MethodChannel channel;
    private final SharedPreferences preferences;

    public PreferencesChannel(Context context, FlutterEngine flutterEngine) {
        // getPreferences returns this same object, so native code reads the values Dart writes.
        preferences = context.getSharedPreferences("PBFlutterSharedPreferences", Context.MODE_PRIVATE);
        // The Dart side must use the same channel name.
        channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "ua.renlalix.cb/preferences");
        channel.setMethodCallHandler(this);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        try {
            if ("saveSting".equals(call.method)) {
                String key = call.argument("key");
                String value = call.argument("value");
                preferences.edit().putString(key, value).apply();
                result.success(true);
            } else if ("readSting".equals(call.method)) {
                String key = call.argument("key");
                // When a key is absent, reads return null for strings, 0 for ints and false for
                // booleans.
                result.success(preferences.getString(key, null));
            } else if ("saveInt".equals(call.method)) {
                String key = call.argument("key");
                // Unboxing a missing value throws NullPointerException, and a wrong type throws
                // ClassCastException; both are caught below and returned as errors.
                int value = call.argument("value");
                preferences.edit().putInt(key, value).apply();
                result.success(true);
            } else if ("readInt".equals(call.method)) {
                String key = call.argument("key");
                result.success(preferences.getInt(key, 0));
            } else if ("saveBool".equals(call.method)) {
                String key = call.argument("key");
                boolean value = call.argument("value");
                preferences.edit().putBoolean(key, value).apply();
                result.success(true);
            } else if ("readBool".equals(call.method)) {
                String key = call.argument("key");
                result.success(preferences.getBoolean(key, false));
            } else if ("remove".equals(call.method)) {
                String key = call.argument("key");
                preferences.edit().remove(key).apply();
                result.success(true);
            } else if ("containsKey".equals(call.method)) {
                String key = call.argument("key");
                result.success(preferences.contains(key));
            } else {
                // Unknown method names get notImplemented rather than an error.
                result.notImplemented();
            }
        } catch (Exception e) {
            // The error code is fixed, the message is the method name and the details hold the
            // exception.
            result.error("FlutterSharedPreferences exception", call.method, e);
        }
    }

}

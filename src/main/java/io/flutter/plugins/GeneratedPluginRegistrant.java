/*
 * Adds the contact picker plugin to the given engine. @Keep stops code shrinking from removing the
 * class, which is looked up without direct references.
 */
package io.flutter.plugins;

import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.contactpicker.ContactPickerPlugin;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins with an engine (the file the Flutter tool generates from
 * the plugins that support Android).
 */
@Keep
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        // A failure is logged and swallowed, so the engine keeps running without that plugin
        // instead of crashing.
        try {
            flutterEngine.getPlugins().add(new ContactPickerPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin native_contact_picker, app.contactpicker.ContactPickerPlugin", e);
        }
    }
}

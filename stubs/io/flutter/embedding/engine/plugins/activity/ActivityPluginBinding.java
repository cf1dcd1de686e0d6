// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served): ActivityPluginBinding.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import io.flutter.plugin.common.PluginRegistry;

public interface ActivityPluginBinding {

    Activity getActivity();

    /** A HiddenLifecycleReference. */
    Object getLifecycle();

    /**
     * Flutter's binding can also remove listeners; this one cannot.
     */
    void addActivityResultListener(PluginRegistry.ActivityResultListener listener);

    void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener);
}

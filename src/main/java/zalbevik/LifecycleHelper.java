/*
 * Gets the AndroidX Lifecycle behind a Flutter activity binding by casting its lifecycle reference
 * to HiddenLifecycleReference; any other reference type throws ClassCastException.
 */
package zalbevik;

import androidx.lifecycle.Lifecycle;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

public class LifecycleHelper {
    public static Lifecycle getLifecycle2(ActivityPluginBinding binding) {
        return ((HiddenLifecycleReference) binding.getLifecycle()).getLifecycle();
    }
}

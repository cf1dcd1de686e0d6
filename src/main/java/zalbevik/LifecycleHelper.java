package zalbevik;

import androidx.lifecycle.Lifecycle;

import binding.PluginBinding;

import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

public class LifecycleHelper {
    public static Lifecycle getLifecycle2(PluginBinding binding) {
        // Throws ClassCastException unless the binding's lifecycle object is a
        // HiddenLifecycleReference.
        return ((HiddenLifecycleReference) binding.getLifecycle()).getLifecycle();
    }
}

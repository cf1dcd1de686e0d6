// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served): HiddenLifecycleReference.
package io.flutter.embedding.engine.plugins.lifecycle;

import androidx.lifecycle.Lifecycle;

/**
 * The host's lifecycle, handed to plugins without naming the AndroidX type in the API.
 */
public class HiddenLifecycleReference {

    private final Lifecycle lifecycle;

    public HiddenLifecycleReference(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}

// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served): ActivityControlSurface.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

/**
 * What a host (FlutterFragment) tells the engine's plugins about the activity it is shown in.
 */
public interface ActivityControlSurface {

    void attachToActivity(Activity activity, Lifecycle lifecycle);

    /**
     * Flutter's surface also has detachFromActivityForConfigChanges; this one has none.
     */
    void detachFromActivity();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}

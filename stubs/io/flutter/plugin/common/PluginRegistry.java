// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served):
// plugin.common.PluginRegistry, for its listener interfaces.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {

    interface ActivityResultListener {

        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface RequestPermissionsResultListener {

        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}

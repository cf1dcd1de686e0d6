// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served): SplashScreen.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * What a Flutter screen shows until its first frame.
 */
public interface SplashScreen {

    /**
     * Flutter's interface also requires transitionToFlutter, which is not declared here.
     */
    View createSplashView(Context context, Bundle savedInstanceState);
}

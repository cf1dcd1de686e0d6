// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served): DrawableSplashScreen.
package io.flutter.embedding.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

/**
 * A splash screen that shows one drawable.
 */
public class DrawableSplashScreen implements SplashScreen {

    private final Drawable drawable;

    public DrawableSplashScreen(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public View createSplashView(Context context, Bundle savedInstanceState) {
        // This is a plain View with the drawable as its background, where Flutter's splash uses a
        // scaled ImageView.
        View view = new View(context);
        view.setBackground(drawable);
        return view;
    }
}

/*
 * Destination that returns an ACTION_VIEW intent for the stored URL instead of a fragment.
 */
package app.screens3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.base.FragmentScreen;

public class UrlScreen extends FragmentScreen {

    private final String url;

    public UrlScreen(String url) {
        this.url = url;
    }

    @Override
    public Intent getActivityIntent(Context context) {
        // The string is parsed only when the intent is built, not in the constructor.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}

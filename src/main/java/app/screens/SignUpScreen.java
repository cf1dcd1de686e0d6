/*
 * Cicerone screen for sign-up that, instead of a fragment, supplies an ACTION_VIEW intent for the
 * stored URI. Android then opens the URI in whichever app handles it.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.base.FragmentScreen;

public class SignUpScreen extends FragmentScreen {

    private final Uri uri;

    public SignUpScreen(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String getScreenKey() {
        return "signUp screen";
    }

    @Override
    public Intent getActivityIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}

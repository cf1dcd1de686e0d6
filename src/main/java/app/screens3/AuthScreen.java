/*
 * Navigation destination for the sign-in screen, which can forward an Intent to the fragment.
 */
package app.screens3;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import ua.renlalix.cb.ui.auth.AuthFragment;

public class AuthScreen extends FragmentScreen {

    /**
     * Stays null when the no-argument constructor is used; getFragment then hands null to
     * AuthFragment.newInstance.
     */
    private Intent intent;

    public AuthScreen() {

    }

    public AuthScreen(Intent intent) {

        this.intent = intent;
    }

    @Override
    public Fragment getFragment() {
        return AuthFragment.newInstance(intent);
    }

    @Override
    public String getScreenKey() {
        return "auth screen";
    }
}

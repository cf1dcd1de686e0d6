/*
 * Cicerone fragment screen for login that passes the Intent given at construction to
 * AuthLoginFragment.newInstance, so the fragment is built from that intent.
 */
package app.screens;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;

public class LoginScreen extends FragmentScreen {

    private final Intent intent;

    public LoginScreen(Intent intent) {
        this.intent = intent;
    }

    @Override
    public String getScreenKey() {
        return "login screen";
    }

    @Override
    public Fragment getFragment() {
        return AuthLoginFragment.newInstance(intent);
    }
}

/*
 * Cicerone fragment screen under the key "sender screen" whose getFragment returns a new
 * AuthSenderFragment each time.
 */
package app.screens;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import ua.renlalix.cb.ui.auth.sender.AuthSenderFragment;

public class SenderScreen extends FragmentScreen {

    @Override
    public String getScreenKey() {
        return "sender screen";
    }

    @Override
    public Fragment getFragment() {
        return AuthSenderFragment.newInstance();
    }
}

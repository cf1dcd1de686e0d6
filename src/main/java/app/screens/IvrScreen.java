/*
 * Cicerone fragment screen under the key "ivr screen" that creates a new AuthIVRFragment each time
 * it is shown.
 */
package app.screens;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import ua.renlalix.cb.ui.auth.ivr.AuthIVRFragment;

public class IvrScreen extends FragmentScreen {

    @Override
    public String getScreenKey() {
        return "ivr screen";
    }

    @Override
    public Fragment getFragment() {
        return AuthIVRFragment.newInstance();
    }
}

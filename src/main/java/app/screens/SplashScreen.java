/*
 * Cicerone fragment screen under the key "splash screen" that builds a new TmFragment each time it
 * is shown.
 */
package app.screens;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import fragments.tm.TmFragment;

public class SplashScreen extends FragmentScreen {

    @Override
    public String getScreenKey() {
        return "splash screen";
    }

    @Override
    public Fragment getFragment() {
        return TmFragment.newInstance();
    }
}

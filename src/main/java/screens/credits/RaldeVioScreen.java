/*
 * Each getFragment call builds a new fragment through RaldeVioFragment.newInstance, for Cicerone
 * to place.
 */
package screens.credits;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import raldevio.RaldeVioFragment;

/**
 * Opens the credit limits fragment.
 */
public class RaldeVioScreen extends FragmentScreen {
    @Override
    public Fragment getFragment() {
        return RaldeVioFragment.newInstance();
    }
}

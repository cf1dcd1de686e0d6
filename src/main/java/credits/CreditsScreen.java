/*
 * A navigation screen with no state. Each getFragment call creates a new CreditsHomeFragment, so
 * this screen never hands out an earlier instance.
 */
package credits;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import ua.renlalix.cb.presentation.ui.credits.home.CreditsHomeFragment;

/**
 * Navigation screen of the credits section; yields a new credits home fragment each time.
 */
public class CreditsScreen extends FragmentScreen {

    @Override
    public Fragment getFragment() {
        return CreditsHomeFragment.newInstance();
    }
}

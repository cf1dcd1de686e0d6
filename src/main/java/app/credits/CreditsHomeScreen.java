/*
 * Cicerone screen whose getFragment builds a new CreditsHomeFragment on each call rather than
 * reusing one.
 */
package app.credits;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.presentation.ui.credits.home.CreditsHomeFragment;

public class CreditsHomeScreen extends FragmentScreen {
    @Override
    public Fragment getFragment() {
        return CreditsHomeFragment.newInstance();
    }
}

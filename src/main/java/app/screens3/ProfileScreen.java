/*
 * Navigation destination for the profile, built with no arguments and identified by a fixed key.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import app.profile2.ProfileFragment;

public class ProfileScreen extends FragmentScreen {

    @Override
    public Fragment getFragment() {
        return ProfileFragment.newInstance();
    }

    @Override
    public String getScreenKey() {
        return "profile screen";
    }
}

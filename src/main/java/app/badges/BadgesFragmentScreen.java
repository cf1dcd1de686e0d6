/*
 * Navigation screen that builds a new BadgesFragment, with an empty arguments bundle, each time
 * getFragment is called.
 */
package app.badges;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

public class BadgesFragmentScreen extends FragmentScreen {
    @Override
    public Fragment getFragment() {
        return BadgesFragment.newInstance();
    }
}

/*
 * Navigation screen whose getFragment returns a newly built DepositsRootFragment on every request.
 */
package ua.renlalix.cb.ui.deposits_root;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

public class DepositsRootScreen extends FragmentScreen {

    public DepositsRootScreen() {}

    @Override
    public Fragment getFragment() {
        return DepositsRootFragment.newInstance();
    }

}

/*
 * Navigation screen whose getFragment builds a new ValviVelFragment through its newInstance
 * factory on each call.
 */
package app.screens2;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import app.reporting.ValviVelFragment;

public class StartFragmentScreen extends FragmentScreen {
    @Override
    public Fragment getFragment() {
        return ValviVelFragment.newInstance();
    }
}

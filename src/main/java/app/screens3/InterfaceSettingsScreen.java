/*
 * Navigation destination for interface settings; its fragment takes no arguments and no screen key
 * is overridden.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import ua.renlalix.cb.ui.interface_settings.InterfaceSettingsFragment;

public class InterfaceSettingsScreen extends FragmentScreen {


    @Override
    public Fragment getFragment() {
        return InterfaceSettingsFragment.newInstance();
    }
}

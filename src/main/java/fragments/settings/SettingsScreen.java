/*
 * Navigation screen that builds a new settings fragment on each getFragment call.
 */
package fragments.settings;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

public class SettingsScreen extends FragmentScreen {
    @Override
    public Fragment getFragment() {
        return SettingsFragment.newInstance();
    }
}

/*
 * Navigation destination for security settings, built with no arguments and identified by a fixed
 * key.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import ua.renlalix.cb.ui.security_settings.SecuritySettingsFragment;

public class SecuritySettingsScreen extends FragmentScreen {

    @Override
    public Fragment getFragment() {
        return SecuritySettingsFragment.newInstance();
    }

    @Override
    public String getScreenKey() {
        return "SecuritySettings screen";
    }
}

/*
 * Navigation screen that returns a new settings fragment on each getFragment call and uses the
 * fragment's simple class name as its key.
 */
package ua.renlalix.cb.ui.reporting_settings;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CompanyEntity;

public class ValviVelSettingsScreen extends FragmentScreen {

    private final CompanyEntity company;

    public ValviVelSettingsScreen(CompanyEntity company) {
        this.company = company;
    }

    @Override
    public Fragment getFragment() {
        return ValviVelSettingsFragment.newInstance();
    }

    @Override
    public String getScreenKey() {
        return ValviVelSettingsFragment.class.getSimpleName();
    }
}

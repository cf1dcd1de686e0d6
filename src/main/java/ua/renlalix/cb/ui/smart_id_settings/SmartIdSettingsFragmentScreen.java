/*
 * Navigation screen that builds SmartIdSettingsFragment from either a CompanyEntity or a legacy
 * Company plus the stamp flag.
 */
package ua.renlalix.cb.ui.smart_id_settings;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class SmartIdSettingsFragmentScreen extends FragmentScreen {
    @Deprecated
    private final Company company;
    private final CompanyEntity companyEntity;
    private final boolean stamp;

    @Deprecated
    public SmartIdSettingsFragmentScreen(Company company, boolean stamp) {
        this.company = company;
        this.companyEntity = null;
        this.stamp = stamp;
    }

    public SmartIdSettingsFragmentScreen(CompanyEntity companyEntity, boolean stamp) {
        this.company = null;
        this.companyEntity = companyEntity;
        this.stamp = stamp;

    }

    @Override
    public Fragment getFragment() {
        // Each constructor sets exactly one of the two company fields, so a non-null companyEntity
        // selects the current factory method and otherwise the legacy one is used.
        if (companyEntity != null) {
            return SmartIdSettingsFragment.newInstance(companyEntity, stamp);
        }
        return SmartIdSettingsFragment.newInstanceLegacy(company, stamp);

    }
}

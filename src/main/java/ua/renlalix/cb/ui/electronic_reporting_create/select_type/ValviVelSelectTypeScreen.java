/*
 * Navigation screen for the type list that builds a new ValviVelSelectTypeFragment for its company
 * each time a fragment is requested.
 */
package ua.renlalix.cb.ui.electronic_reporting_create.select_type;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CompanyEntity;

public class ValviVelSelectTypeScreen extends FragmentScreen {

    private final CompanyEntity companyEntity;

    public ValviVelSelectTypeScreen(CompanyEntity companyEntity) {
        this.companyEntity = companyEntity;
    }

    @Override
    public Fragment getFragment() {
        return ValviVelSelectTypeFragment.newInstance(companyEntity);
    }
}

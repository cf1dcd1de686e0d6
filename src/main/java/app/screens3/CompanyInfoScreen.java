/*
 * Navigation destination that opens the requisites accounts fragment, whose factory is called with
 * no arguments.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import requisites.accounts.RequisitesAccountsFragment;
import ua.renlalix.cb.utils.rest.models.Company;

public class CompanyInfoScreen extends FragmentScreen {

    private final Company company;

    public CompanyInfoScreen(Company company) {
        this.company = company;
    }

    @Override
    public Fragment getFragment() {
        return RequisitesAccountsFragment.newInstance();
    }
}

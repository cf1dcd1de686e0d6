/*
 * Wraps a deposits type and a company in a navigation screen that builds a SearchDepositsFragment
 * for them and identifies itself by a fixed key string.
 */
package ua.renlalix.cb.ui.search_deposit_fragment;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.DepositsType;
import ua.renlalix.cb.utils.rest.models.Company;

public class SearchDepositScreen extends FragmentScreen {

    private final DepositsType depositsType;
    private final Company company;

    public SearchDepositScreen(DepositsType depositsType, Company company) {
        this.depositsType = depositsType;
        this.company = company;
    }

    @Override
    public Fragment getFragment() {
        // Each call creates a new fragment; both values travel in its arguments bundle.
        return SearchDepositsFragment.newInstance(depositsType, company);
    }

    @Override
    public String getScreenKey() {
        return "Search deposit screen";
    }

}

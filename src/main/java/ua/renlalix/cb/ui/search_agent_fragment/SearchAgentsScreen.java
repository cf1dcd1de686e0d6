/*
 * Navigation screen that builds a SearchAgentsFragment from a company and a search request.
 * getFragment uses the CompanyEntity form when companyEntity is set. The only constructor leaves
 * it null, so the legacy fragment is built with the Company.
 */
package ua.renlalix.cb.ui.search_agent_fragment;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class SearchAgentsScreen extends FragmentScreen {

    private final Company company;
    private final SearchAgentsRequest request;
    private final CompanyEntity companyEntity;

    @Deprecated
    public SearchAgentsScreen(final Company company, final SearchAgentsRequest request) {
        this.company = company;
        this.request = request;
        this.companyEntity = null;
    }

    @Override
    public Fragment getFragment() {
        if (companyEntity != null) {
            return SearchAgentsFragment.newInstance(companyEntity, request);
        }
        return SearchAgentsFragment.newLegacyInstance(company, request);
    }

    @Override
    public String getScreenKey() {
        return "Search agents screen";
    }
}

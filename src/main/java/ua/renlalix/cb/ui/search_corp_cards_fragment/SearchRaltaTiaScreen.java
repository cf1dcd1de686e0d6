/*
 * Navigation screen for the corporate cards search. It holds the company and corporate entity and
 * builds the search fragment from them when the router asks for it.
 */
package ua.renlalix.cb.ui.search_corp_cards_fragment;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class SearchRaltaTiaScreen extends FragmentScreen {
    private final Company company;
    private final CorporateEntity corporateEntity;

    public SearchRaltaTiaScreen(Company company, CorporateEntity corporateEntity) {
        this.company = company;
        this.corporateEntity = corporateEntity;
    }

    @Override
    public Fragment getFragment() {
        return SearchRaltaTiaFragment.newInstance(company, corporateEntity);
    }

    @Override
    public String getScreenKey() {
        // The key identifies this screen to the navigation layer, so it must stay distinct from
        // the keys of other screens.
        return "Search corp cards screen";
    }
}

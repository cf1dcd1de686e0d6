/*
 * Navigation target that keeps a company and a period and builds a new SearchPaymentsFragment from
 * them on each getFragment call; getScreenKey returns a fixed string for this screen.
 */
package ua.renlalix.cb.ui.search_payments;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class SearchPaymentsScreen extends FragmentScreen {

    private final Company company;
    private final PeriodEntity periodEntity;

    public SearchPaymentsScreen(Company company, PeriodEntity periodEntity) {
        this.company = company;
        this.periodEntity = periodEntity;
    }

    @Override
    public Fragment getFragment() {
        return SearchPaymentsFragment.newInstance(company, periodEntity);
    }

    @Override
    public String getScreenKey() {
        return "Search payments screen";
    }
}

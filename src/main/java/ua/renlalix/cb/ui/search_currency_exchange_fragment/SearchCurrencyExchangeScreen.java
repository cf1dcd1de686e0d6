/*
 * Wraps a Company in a navigation screen that builds a SearchCurrencyExchangeFragment for it and
 * identifies itself by a fixed key string.
 */
package ua.renlalix.cb.ui.search_currency_exchange_fragment;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.utils.rest.models.Company;

public class SearchCurrencyExchangeScreen extends FragmentScreen {

    private final Company company;

    public SearchCurrencyExchangeScreen(Company company) {
        this.company = company;
    }

    @Override
    public Fragment getFragment() {
        // Each call creates a new fragment that carries the same company.
        return SearchCurrencyExchangeFragment.newInstance(company);
    }

    @Override
    public String getScreenKey() {
        return "Search currency exchange screen";
    }

}

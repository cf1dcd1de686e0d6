/*
 * Navigation screen that holds a Company; every getFragment call builds a new
 * CardsPaymentsFragment for it, and getScreenKey returns the same fixed key.
 */
package ua.renlalix.cb.ui.corp_cards.cards_payments;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.utils.rest.models.Company;

public class CardsPaymentsScreen extends FragmentScreen {
    private final Company company;

    public CardsPaymentsScreen(Company company) {
        this.company = company;
    }

    @Override
    public Fragment getFragment() {
        return CardsPaymentsFragment.newInstance(company);
    }

    @Override
    public String getScreenKey() {
        return "CardsPaymentsScreen";
    }
}

/*
 * Navigation screen that opens a new request form for a company and request type, optionally
 * seeded with an existing exchange request. The router calls getFragment, which builds the
 * fragment from the stored values.
 */
package ua.renlalix.cb.ui.home.navigation.screen;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import app.util.Maybe;

import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.ui.fea_new_request.fragments.NewFeaRequestFragment;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class NewFeaRequestScreen extends FragmentScreen {

    private final Company company;
    private final NewFeaRequestType newFeaRequestType;
    /**
     * Null when the two-argument constructor is used. getFragment wraps it with Maybe.ofNullable,
     * so the fragment receives an empty Maybe rather than null.
     */
    private final ExchangeRequest exchangeRequest;

    public NewFeaRequestScreen(Company company, NewFeaRequestType newFeaRequestType) {
        this.company = company;
        this.newFeaRequestType = newFeaRequestType;
        this.exchangeRequest = null;
    }

    public NewFeaRequestScreen(Company company, NewFeaRequestType newFeaRequestType, ExchangeRequest exchangeRequest) {
        this.company = company;
        this.newFeaRequestType = newFeaRequestType;
        this.exchangeRequest = exchangeRequest;
    }

    @Override
    public Fragment getFragment() {
        return NewFeaRequestFragment.newInstance(company, newFeaRequestType, Maybe.ofNullable(exchangeRequest));
    }
}

/*
 * Navigation screen that builds the add-card fragment from a corporate entity and an optional
 * customer list, creating a fresh fragment on each getFragment call under a fixed screen key.
 */
package ua.renlalix.cb.ui.corp_cards.add_card;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import java.util.List;

import ua.renlalix.cb.core.entity.CorporateCardCustomerEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

public class AddNewDigitalCardScreen extends FragmentScreen {

    private final CorporateEntity entity;
    /**
     * Stays null when the one-argument constructor is used and is then passed to newInstance as
     * null.
     */
    private List<CorporateCardCustomerEntity> customers;

    public AddNewDigitalCardScreen(CorporateEntity entity) {
        this.entity = entity;
    }
    @Override
    public Fragment getFragment() {
        return MelsaTraAddCardFragment.newInstance(entity, customers);
    }

    /**
     * The phones list is stored by reference as the customers handed to the fragment.
     */
    public AddNewDigitalCardScreen(CorporateEntity entity, List<CorporateCardCustomerEntity> phones) {
        this.entity = entity;
        customers = phones;
    }

    @Override
    public String getScreenKey() {
        return "MelsaTraAddNewDigitalCardScreen";
    }
}

/*
 * Navigation screen for the fuel-card form that accepts only fuel-type corporate entities and
 * builds a fresh AddNewFuelCardFragment on each getFragment call.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_fuel;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CorporateEntity;

public class AddNewFuelCardScreen extends FragmentScreen {

    private final CorporateEntity entity;

    public AddNewFuelCardScreen(CorporateEntity entity) {
        this.entity = entity;
        // Any other type throws at construction, before any navigation; a null entity throws
        // NullPointerException here.
        if(entity.getType() != CorporateEntity.Type.FUEL)
            throw new UnsupportedOperationException("type not supported");
    }

    @Override
    public Fragment getFragment() {
        return AddNewFuelCardFragment.newInstance(entity);
    }

    @Override
    public String getScreenKey() {
        return "MelsaTraAddNewPhysicalCardScreen";
    }
}

/*
 * Member injector for AddNewFuelCardFragment, whose nested Factory produces an injector bound to
 * one fragment instance at a time.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.add_card_fuel.AddNewFuelCardFragment;

public interface AddNewFuelCardSubcomponent extends AndroidInjector<AddNewFuelCardFragment> {
    interface Factory extends AndroidInjector.Factory<AddNewFuelCardFragment> {}
}

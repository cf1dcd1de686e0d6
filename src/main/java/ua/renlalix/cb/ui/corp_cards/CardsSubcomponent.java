package ua.renlalix.cb.ui.corp_cards;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.cards.CardsFragment;

/**
 * Injector for CardsFragment. Its Factory creates one per fragment instance.
 */
public interface CardsSubcomponent extends AndroidInjector<CardsFragment> {

    interface Factory extends AndroidInjector.Factory<CardsFragment> {
    }
}

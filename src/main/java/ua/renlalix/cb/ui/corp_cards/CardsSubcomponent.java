/*
 * Dagger Android injector contract for the cards fragment, with a nested factory that builds its
 * injector.
 */
package ua.renlalix.cb.ui.corp_cards;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.cards.MelsaTraFragment;

public interface CardsSubcomponent extends AndroidInjector<MelsaTraFragment> {

    interface Factory extends AndroidInjector.Factory<MelsaTraFragment> {
    }
}

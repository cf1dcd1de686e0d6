package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.MelsaTraFragment;

/**
 * Despite the name, this targets MelsaTraFragment, not a request screen.
 */
public interface HomeFeaRequestSubcomponent extends AndroidInjector<MelsaTraFragment> {
    interface Factory extends AndroidInjector.Factory<MelsaTraFragment> { }
}

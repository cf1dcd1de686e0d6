/*
 * A dagger.android hook for MelsaTraFragment: Factory creates the AndroidInjector that fills that
 * fragment's members.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.MelsaTraFragment;

/**
 * Injects MelsaTraFragment.
 */
public interface MelsaTraSubcomponent extends AndroidInjector<MelsaTraFragment> {
    interface Factory extends AndroidInjector.Factory<MelsaTraFragment> { }
}

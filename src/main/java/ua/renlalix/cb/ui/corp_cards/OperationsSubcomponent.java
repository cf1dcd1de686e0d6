/*
 * Dagger Android injector contract for the operations fragment, with a nested factory that builds
 * its injector.
 */
package ua.renlalix.cb.ui.corp_cards;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.operations.OperationsFragment;

public interface OperationsSubcomponent extends AndroidInjector<OperationsFragment> {

    interface Factory extends AndroidInjector.Factory<OperationsFragment> {
    }
}

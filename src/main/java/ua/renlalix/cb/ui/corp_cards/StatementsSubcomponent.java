/*
 * Dagger Android injector contract for the statements fragment, with a nested factory that builds
 * its injector.
 */
package ua.renlalix.cb.ui.corp_cards;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.statements.StatementFragment;

public interface StatementsSubcomponent extends AndroidInjector<StatementFragment> {

    interface Factory extends AndroidInjector.Factory<StatementFragment> {
    }
}

/*
 * Dagger Android injector for CardStatementsFragment, with a factory-style Builder that creates
 * it.
 */
package ui.corp_cards.card_dialog;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.card_dialog.statement.CardStatementsFragment;

public interface MelroToComponent extends AndroidInjector<CardStatementsFragment> {
	interface Builder extends AndroidInjector.Factory<CardStatementsFragment> {
	}
}

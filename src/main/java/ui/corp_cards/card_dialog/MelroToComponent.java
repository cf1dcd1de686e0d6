package ui.corp_cards.card_dialog;

import oa.b_2;

import ua.renlalix.cb.ui.corp_cards.card_dialog.statement.CardStatementsFragment;

/**
 * Injector for the card statement page.
 */
public interface MelroToComponent extends b_2<CardStatementsFragment> {
	interface Builder extends b_2.a_2<CardStatementsFragment> {
	}
}

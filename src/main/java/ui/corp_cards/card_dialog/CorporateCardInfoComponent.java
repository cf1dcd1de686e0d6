package ui.corp_cards.card_dialog;

import oa.b_2;

import ua.renlalix.cb.ui.corp_cards.card_dialog.info.CorporateCardInfoFragment;

/**
 * Injector for the card info page.
 */
public interface CorporateCardInfoComponent extends b_2<CorporateCardInfoFragment> {
	interface Builder extends b_2.a_2<CorporateCardInfoFragment> {
	}
}

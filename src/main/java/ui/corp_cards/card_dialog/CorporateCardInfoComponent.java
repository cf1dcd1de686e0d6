/*
 * Dagger Android injector for CorporateCardInfoFragment, with a factory-style Builder that creates
 * it.
 */
package ui.corp_cards.card_dialog;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.card_dialog.info.CorporateCardInfoFragment;

public interface CorporateCardInfoComponent extends AndroidInjector<CorporateCardInfoFragment> {
	interface Builder extends AndroidInjector.Factory<CorporateCardInfoFragment> {
	}
}

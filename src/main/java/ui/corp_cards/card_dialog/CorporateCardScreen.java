/*
 * Navigation screen that keeps the corporate and card entities. Each call to getFragment builds a
 * fresh CorporateCardFragment from them, and the screen key is a fixed string.
 */
package ui.corp_cards.card_dialog;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

public class CorporateCardScreen extends FragmentScreen {
	private final CorporateEntity corporate;
	private final CorporateCardEntity card;

	public CorporateCardScreen(CorporateEntity corporate, CorporateCardEntity card) {
		this.corporate = corporate;
		this.card = card;
	}

	@Override
	public Fragment getFragment() {
		return CorporateCardFragment.newInstance(corporate, card);
	}

	@Override
	public String getScreenKey() {
		return "CorporateCardScreen";
	}
}

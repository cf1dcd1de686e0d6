/*
 * Reads the corporate and card entities back out of the fragment arguments written by newInstance.
 * It also builds the pager adapter on the fragment's child fragment manager.
 */
package ui.corp_cards.card_dialog;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

public class CorporateCardFragmentModule {

	CorporateEntity provideCorporateEntity(CorporateCardFragment frag) {
		// requireArguments throws IllegalStateException when the fragment has no arguments.
		return (CorporateEntity) frag.requireArguments().getSerializable(CorporateCardFragment.KEY_CORPORATE);
	}

	CorporateCardEntity provideCardEntity(CorporateCardFragment frag) {
		return (CorporateCardEntity) frag.requireArguments().getSerializable(CorporateCardFragment.KEY_CORPORATE_CARD);
	}

	CardPagerAdapter providePagerAdapter(CorporateCardFragment f) {
		return new CardPagerAdapter(f.getChildFragmentManager());
	}
}

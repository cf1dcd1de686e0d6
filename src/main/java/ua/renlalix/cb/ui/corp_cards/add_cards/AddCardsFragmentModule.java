/*
 * Supplies this screen's CorporateEntity by reading it from the fragment's arguments under
 * CorporateEntity.TAG, where newInstance stores it; requireArguments throws if no arguments were
 * set.
 */
package ua.renlalix.cb.ui.corp_cards.add_cards;

import ua.renlalix.cb.core.entity.CorporateEntity;

public class AddCardsFragmentModule {

	CorporateEntity provideCorporateEntity(final AddCardsFragment fragment) {

		return (CorporateEntity) fragment.requireArguments()
			 .getSerializable(CorporateEntity.TAG);
	}
}

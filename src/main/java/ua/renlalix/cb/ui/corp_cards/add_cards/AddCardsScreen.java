/*
 * Navigation screen that holds a company and a corporate entity and builds a new AddCardsFragment
 * from them whenever getFragment is called; it reports a fixed string as its screen key.
 */
package ua.renlalix.cb.ui.corp_cards.add_cards;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class AddCardsScreen extends FragmentScreen {

	private final Company company;
	private final CorporateEntity corporateEntity;

	public AddCardsScreen(final Company company,
	                      final CorporateEntity corporateEntity) {

		this.company = company;
		this.corporateEntity = corporateEntity;
	}

	@Override
	public Fragment getFragment() {
		return AddCardsFragment.newInstance(company, corporateEntity);
	}

	@Override
	public String getScreenKey() {
		return "MelsaTraAddNewCardScreen";
	}
}

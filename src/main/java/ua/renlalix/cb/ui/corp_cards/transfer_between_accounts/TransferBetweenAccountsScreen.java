/*
 * Navigation screen that opens the corporate transfer-between-accounts fragment for the stored
 * company, under a fixed screen key.
 */
package ua.renlalix.cb.ui.corp_cards.transfer_between_accounts;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.utils.rest.models.Company;

public class TransferBetweenAccountsScreen extends FragmentScreen {
	private final Company company;

	public TransferBetweenAccountsScreen(Company company) {
		this.company = company;
	}

	@Override
	public Fragment getFragment() {
		// Each call builds a new fragment from the same company.
		return CorporateTransferBetweenAccountsFragment.newInstance(company);
	}


	@Override
	public String getScreenKey() {
		return "CorporateTransferBetweenAccountsScreen";
	}
}

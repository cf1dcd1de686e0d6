/*
 * Member injector for CorporateTransferBetweenAccountsFragment; its nested Factory is given one
 * fragment instance and returns the injector that fills that fragment's dependencies.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.transfer_between_accounts.CorporateTransferBetweenAccountsFragment;

public interface CorporateTransferBetweenAccountsSubcomponent
		extends AndroidInjector<CorporateTransferBetweenAccountsFragment> {
	interface Factory extends AndroidInjector.Factory<CorporateTransferBetweenAccountsFragment> { }
}

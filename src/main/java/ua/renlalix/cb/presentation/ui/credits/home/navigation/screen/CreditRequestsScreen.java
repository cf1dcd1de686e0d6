/*
 * Screen that the credits home tab bar opens for credit requests; each getFragment call asks
 * CreditRequestsFragment.newInstance for the fragment to show.
 */
package ua.renlalix.cb.presentation.ui.credits.home.navigation.screen;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.presentation.ui.credits.requests.CreditRequestsFragment;

public class CreditRequestsScreen extends FragmentScreen {
	@Override
	public Fragment getFragment() {
		return CreditRequestsFragment.newInstance();
	}
}

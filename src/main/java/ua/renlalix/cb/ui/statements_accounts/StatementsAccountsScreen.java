/*
 * A navigation screen whose fragment comes from StatementsAccountsFragment.newInstance, which is
 * called each time getFragment runs.
 */
package ua.renlalix.cb.ui.statements_accounts;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import app.statements.accounts.StatementsAccountsFragment;

public class StatementsAccountsScreen extends FragmentScreen {

    @Override
    public Fragment getFragment() {
        return StatementsAccountsFragment.newInstance();
    }
}

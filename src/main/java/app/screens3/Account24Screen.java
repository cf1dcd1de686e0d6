/*
 * Navigation destination that opens the statements list for one company account. The company and
 * account given to the constructor go to the fragment factory unchanged each time a fragment is
 * built.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.statements.StatementsFragment;
import app.base.FragmentScreen;
import ua.renlalix.cb.core.entity.Account24;
import ua.renlalix.cb.utils.rest.models.Company;

public class Account24Screen extends FragmentScreen {

    private final Company company;

    private final Account24 account;

    public Account24Screen(Company company, Account24 account24) {
        this.company = company;
        this.account = account24;
    }

    @Override
    public Fragment getFragment() {
        return StatementsFragment.newInstance(company, account);
    }
}

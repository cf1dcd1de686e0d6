/*
 * Navigation destination for withdrawing from one deposit. The company and deposit go to the
 * single-deposit factory of WithdrawDepositFragment, which WithdrawDepositScreen also uses through
 * its list factory.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;
import ui.deposit_withdraw.WithdrawDepositFragment;

public class WithdrawDepositFromDetailsScreen extends FragmentScreen {

    private final Company company;
    private final DepositEntity deposit;

    public WithdrawDepositFromDetailsScreen(Company company, DepositEntity deposit) {
        this.company = company;
        this.deposit = deposit;
    }

    @Override
    public Fragment getFragment() {
        return WithdrawDepositFragment.newInstanceForDeposit(company, deposit);
    }

    @Override
    public String getScreenKey() {
        return "withdraw deposit from details screen";
    }
}

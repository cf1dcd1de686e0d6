/*
 * Navigation destination for withdrawing from a deposit chosen from a list. The company and
 * deposit list go to the list factory of WithdrawDepositFragment.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.base.FragmentScreen;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;
import ui.deposit_withdraw.WithdrawDepositFragment;

public class WithdrawDepositScreen extends FragmentScreen {

    private final Company company;
    /**
     * The list reference is stored and forwarded as given.
     */
    private final ArrayList<DepositEntity> deposits;

    public WithdrawDepositScreen(Company company, ArrayList<DepositEntity> deposits) {
        this.company = company;
        this.deposits = deposits;
    }

    @Override
    public Fragment getFragment() {
        return WithdrawDepositFragment.newInstanceForList(company, deposits);
    }

    @Override
    public String getScreenKey() {
        return "withdraw deposit screen";
    }
}

/*
 * Navigation destination for refilling one deposit. The company and deposit are passed to the
 * single-deposit factory of RefillDepositFragment, which RefillDepositScreen also uses through its
 * list factory.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import deposit.refill.RefillDepositFragment;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class RefillDepositFromDetailsScreen extends FragmentScreen {

    private final Company company;
    private final DepositEntity deposit;

    public RefillDepositFromDetailsScreen(Company company, DepositEntity deposit) {
        this.company = company;
        this.deposit = deposit;
    }

    @Override
    public Fragment getFragment() {
        return RefillDepositFragment.newInstanceWithDeposit(company, deposit);
    }

    @Override
    public String getScreenKey() {
        return "refill deposit from details screen";
    }
}

/*
 * Navigation destination for refilling a deposit chosen from a list. The company and deposit list
 * go to the list factory of RefillDepositFragment.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.base.FragmentScreen;
import deposit.refill.RefillDepositFragment;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class RefillDepositScreen extends FragmentScreen {

    private final Company company;
    /**
     * The list reference is stored and forwarded as given.
     */
    private final ArrayList<DepositEntity> deposits;

    public RefillDepositScreen(Company company, ArrayList<DepositEntity> deposits) {
        this.company = company;
        this.deposits = deposits;
    }

    @Override
    public Fragment getFragment() {
        return RefillDepositFragment.newInstanceWithDeposits(company, deposits);
    }

    @Override
    public String getScreenKey() {
        return "refill deposit screen";
    }
}

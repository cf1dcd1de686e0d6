/*
 * A navigation screen that holds a company and a deposit order until getFragment is called. Each
 * call returns a new signing fragment carrying those two values in its arguments.
 */
package ua.renlalix.cb.ui.deposit_sign_order;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class DepositSignOrderScreen extends FragmentScreen {

    private final Company company;
    private final DepositOrderEntity depositOrder;

    public DepositSignOrderScreen(Company company, DepositOrderEntity depositOrderEntity) {
        this.company = company;
        this.depositOrder = depositOrderEntity;
    }

    @Override
    public Fragment getFragment() {
        return DepositSignOrderFragment.newInstance(company, depositOrder);
    }

    @Override
    public String getScreenKey() {
        return "MelsaTraAddCardsDocScreen";
    }
}

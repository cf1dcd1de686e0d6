/*
 * Navigation destination for opening a new deposit. The company, the full rates object and the
 * chosen rate are kept as given and passed to DepositNewFragment in the same order.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import deposit4.DepositNewFragment;
import app.base.FragmentScreen;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class CreateDepositScreen extends FragmentScreen {

    private final Company company;
    /**
     * The whole rates collection travels together with the single selected entry, so the fragment
     * receives both.
     */
    private final DepositRatesEntity depositRates;
    private final DepositRateEntity depositRate;

    public CreateDepositScreen(Company company, DepositRatesEntity depositRates, DepositRateEntity depositRate) {
        this.company = company;
        this.depositRates = depositRates;
        this.depositRate = depositRate;
    }

    @Override
    public Fragment getFragment() {
        return DepositNewFragment.newInstance(company, depositRates, depositRate);
    }

    @Override
    public String getScreenKey() {
        return "create deposit screen";
    }
}

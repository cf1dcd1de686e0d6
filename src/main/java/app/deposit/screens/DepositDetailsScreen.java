/*
 * Navigation screen that opens the details fragment for one deposit of a company; both values are
 * fixed at construction and passed to the fragment's factory.
 */
package app.deposit.screens;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsFragment;
import ua.renlalix.cb.utils.rest.models.Company;

public class DepositDetailsScreen extends FragmentScreen {

    private final Company company;
    private final DepositEntity depositEntity;

    public DepositDetailsScreen(Company company, DepositEntity depositEntity) {
        super();
        this.company = company;
        this.depositEntity = depositEntity;
    }

    @Override
    public Fragment getFragment() {
        return DepositDetailsFragment.newInstance(company, depositEntity);
    }

    @Override
    public String getScreenKey() {
        // Constant key, so screens for different deposits share it.
        return "deposit details screen";
    }
}

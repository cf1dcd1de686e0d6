/*
 * Navigation screen that opens the deposit-creation fragment for the company given at
 * construction.
 */
package app.deposit.screens;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import deposit.DepositCreateFragment;

import ua.renlalix.cb.utils.rest.models.Company;

public class CreateDepositScreen extends FragmentScreen {
    private final Company company;

    public CreateDepositScreen(Company company) {
        super();
        this.company = company;
    }

    @Override
    public Fragment getFragment() {
        return DepositCreateFragment.newInstance(company);
    }

    @Override
    public String getScreenKey() {
        // The key is a constant, so every instance has the same key whatever its company.
        return "deposit create screen";
    }
}

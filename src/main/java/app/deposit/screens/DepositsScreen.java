/*
 * Navigation screen that opens the deposits list fragment, which is created without arguments,
 * under a constant key.
 */
package app.deposit.screens;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import app.di.DepositsFragment;

import ua.renlalix.cb.utils.rest.models.Company;

public class DepositsScreen extends FragmentScreen {

    private final Company company;

    public DepositsScreen(Company company) {
        super();
        this.company = company;
    }

    @Override
    public Fragment getFragment() {
        return DepositsFragment.newInstance();
    }

    @Override
    public String getScreenKey() {
        return "deposits screen";
    }
}

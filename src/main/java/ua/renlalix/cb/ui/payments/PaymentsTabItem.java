/*
 * Navigation screen for the payments tab; it keeps the company it was built with and hands it to a
 * new PaymentsFragment on each getFragment call.
 */
package ua.renlalix.cb.ui.payments;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import app.payments.PaymentsFragment;

import ua.renlalix.cb.utils.rest.models.Company;

public class PaymentsTabItem extends FragmentScreen {
    final Company company;

    public PaymentsTabItem(Company company) {
        this.company = company;
    }

    @Override
    public Fragment getFragment() {
        return PaymentsFragment.newInstance(company);
    }

}

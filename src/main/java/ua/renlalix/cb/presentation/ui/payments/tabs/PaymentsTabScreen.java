/*
 * Navigation screen that creates a new PaymentsTabFragment on every getFragment call.
 */
package ua.renlalix.cb.presentation.ui.payments.tabs;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

public class PaymentsTabScreen extends FragmentScreen {

    @Override
    public Fragment getFragment() {
        return PaymentsTabFragment.newInstance();
    }

}

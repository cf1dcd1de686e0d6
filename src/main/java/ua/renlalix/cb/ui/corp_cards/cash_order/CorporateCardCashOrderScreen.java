/*
 * Navigation screen that builds a new cash order fragment on each getFragment call and is
 * identified by a fixed key.
 */
package ua.renlalix.cb.ui.corp_cards.cash_order;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

public class CorporateCardCashOrderScreen extends FragmentScreen {

    @Override
    public Fragment getFragment() {
        return CorporateCardCashOrderFragment.newInstance();
    }

    @Override
    public String getScreenKey() {
        return "CorporateCardCashOrderScreen";
    }
}

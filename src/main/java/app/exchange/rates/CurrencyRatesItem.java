/*
 * A navigation screen that creates a new exchange-rates list fragment every time getFragment is
 * called.
 */
package app.exchange.rates;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesListFragment;

public class CurrencyRatesItem extends FragmentScreen {

    @Override
    public Fragment getFragment() {
        return ExchangeRatesListFragment.newInstance();
    }
}

/*
 * A navigation screen that keeps one currency string and, on each request, builds an exchange-rate
 * fragment for it.
 */
package app.exchange.rates;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesFragment;

public class CurrencyRatesDetailItem extends FragmentScreen {

    private final String currency;

    public CurrencyRatesDetailItem(String currency) {
        this.currency = currency;
    }

    @Override
    public Fragment getFragment() {
        return ExchangeRatesFragment.newInstance(currency);
    }
}

/*
 * Navigation destination for exchange rates, built with no arguments and identified by a fixed
 * key.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesRootFragment;

public class CurrenciesScreen extends FragmentScreen {

    @Override
    public Fragment getFragment() {
        return ExchangeRatesRootFragment.newInstance();
    }

    @Override
    public String getScreenKey() {
        return "currencies screen";
    }
}

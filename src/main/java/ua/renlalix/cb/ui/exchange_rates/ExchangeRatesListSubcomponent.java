/*
 * Dagger injector for ExchangeRatesListFragment; its Builder creates an injector for each fragment
 * instance.
 */
package ua.renlalix.cb.ui.exchange_rates;

import dagger.android.AndroidInjector;

public interface ExchangeRatesListSubcomponent extends AndroidInjector<ExchangeRatesListFragment> {

    interface Builder extends AndroidInjector.Factory<ExchangeRatesListFragment> {
    }
}

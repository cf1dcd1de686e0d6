/*
 * Dagger injector for ExchangeRatesFragment; its Builder creates an injector for each fragment
 * instance.
 */
package ua.renlalix.cb.ui.exchange_rates;

import dagger.android.AndroidInjector;

public interface ExchangeRatesSubcomponent extends AndroidInjector<ExchangeRatesFragment> {

    interface Builder extends AndroidInjector.Factory<ExchangeRatesFragment> {
    }
}

/*
 * Dagger contract for member injection of ExchangeRatesRootFragment; the nested Builder factory
 * creates one injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesRootFragment;

public interface ExchangeRatesFragmentInjector extends AndroidInjector<ExchangeRatesRootFragment> {

  public interface Builder extends AndroidInjector.Factory<ExchangeRatesRootFragment> {
  }
}

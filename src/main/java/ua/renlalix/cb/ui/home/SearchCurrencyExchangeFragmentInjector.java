/*
 * Dagger contract for member injection of SearchCurrencyExchangeFragment; the nested Builder
 * factory creates the injector for each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.search_currency_exchange_fragment.SearchCurrencyExchangeFragment;

public interface SearchCurrencyExchangeFragmentInjector extends AndroidInjector<SearchCurrencyExchangeFragment> {

  public interface Builder extends AndroidInjector.Factory<SearchCurrencyExchangeFragment> {
  }
}

/*
 * Assigns the two injected fields of ExchangeRatesFragment. Fields are set only through the static
 * inject methods; injectMembers itself throws UnsupportedOperationException, so it must not be
 * called.
 */
package ua.renlalix.cb.ui.exchange_rates;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class ExchangeRatesFragmentInjector implements MembersInjector<ExchangeRatesFragment> {

  @Override
  public void injectMembers(ExchangeRatesFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectViewModelFactory(ExchangeRatesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeManager(ExchangeRatesFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}

/*
 * Assigns the four injected fields of ExchangeRatesListFragment: router, theme manager, view model
 * factory and adapter. Each static method writes one package-private field directly. injectMembers
 * throws UnsupportedOperationException, so callers must use the static methods instead.
 */
package ua.renlalix.cb.ui.exchange_rates;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import navigation2.Router;

import theme.ThemeManager;

public final class ExchangeRatesListFragmentInjector implements MembersInjector<ExchangeRatesListFragment> {

  @Override
  public void injectMembers(ExchangeRatesListFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectRouter(ExchangeRatesListFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(ExchangeRatesListFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(ExchangeRatesListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The fragment uses whichever adapter instance is passed here; it never creates its own.
   */
  public static void injectAdapter(ExchangeRatesListFragment instance, ExchangeRatesAdapter adapter) {
    instance.adapter = adapter;
  }
}

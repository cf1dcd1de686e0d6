/*
 * Assigns the router, navigator holder and view model factory of ExchangeRatesRootFragment. Each
 * static method writes one package-private field. injectMembers throws
 * UnsupportedOperationException, so injection goes only through the static methods.
 */
package ua.renlalix.cb.ui.exchange_rates;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import navigation2.NavigatorHolderWrapper;
import navigation2.Router;

public final class ExchangeRatesRootFragmentInjector implements MembersInjector<ExchangeRatesRootFragment> {

  @Override
  public void injectMembers(ExchangeRatesRootFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectRouter(ExchangeRatesRootFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectNavigator(ExchangeRatesRootFragment instance,
      NavigatorHolderWrapper navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(ExchangeRatesRootFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the injected fields of DepositSignOrderFragment one at a time, through static methods that
 * write its package-private fields directly. Each method only assigns the value it is given, with
 * no null check, so all four must run before the fragment creates its view.
 */
package ua.renlalix.cb.ui.deposit_sign_order;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import deposits.DepositSignNavigator;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class DepositSignOrderFragment_MembersInjector implements MembersInjector<DepositSignOrderFragment> {
  /**
   * Supplies the factory that onCreateView passes to ViewModelProviders to build
   * DepositSignOrderViewModel.
   */
  public static void injectViewModelFactory(DepositSignOrderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTm(DepositSignOrderFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectRouter(DepositSignOrderFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectDepositSignNavigator(DepositSignOrderFragment instance,
      DepositSignNavigator depositSignNavigator) {
    instance.depositSignNavigator = depositSignNavigator;
  }

  @Override
  public void injectMembers(DepositSignOrderFragment instance) {
    throw new UnsupportedOperationException();
  }
}

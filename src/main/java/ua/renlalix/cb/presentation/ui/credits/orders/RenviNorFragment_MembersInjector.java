/*
 * Assigns the six dependencies of RenviNorFragment directly to its package-private fields, with
 * one static method per field. The static methods are the way in, because the instance method
 * injectMembers throws.
 */
package ua.renlalix.cb.presentation.ui.credits.orders;

import androidx.lifecycle.ViewModelProvider;

import app.credit.orders.CreditOrderAdapter;
import app.account2.CreditOrderFilter;
import app.labels.CreditOrderLabels;
import galnorio.DataObserver;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class RenviNorFragment_MembersInjector implements MembersInjector<RenviNorFragment> {
  public static void injectResources(RenviNorFragment instance,
      CreditOrderLabels resources) {
    instance.resources = resources;
  }

  /**
   * The adapter instance that the fragment binds to the view model's displayed list.
   */
  public static void injectAdapter(RenviNorFragment instance,
      CreditOrderAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The DataObserver that the fragment uses to route navigation codes for the details and
   * create-order screens.
   */
  public static void injectRouter(RenviNorFragment instance,
      DataObserver router) {
    instance.router = router;
  }

  /**
   * Helper whose filterRenviNor result decides whether the create button is enabled.
   */
  public static void injectFilterHelper(RenviNorFragment instance,
      CreditOrderFilter filterHelper) {
    instance.filterHelper = filterHelper;
  }

  public static void injectThemeManager(RenviNorFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(RenviNorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(RenviNorFragment instance) {
    throw new UnsupportedOperationException();
  }
}

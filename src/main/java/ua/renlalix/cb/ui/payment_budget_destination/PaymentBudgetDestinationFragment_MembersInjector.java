package ua.renlalix.cb.ui.payment_budget_destination;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

/**
 * Writes the fragment's injected fields directly, so those fields must stay visible to this
 * package.
 */
public final class PaymentBudgetDestinationFragment_MembersInjector implements MembersInjector<PaymentBudgetDestinationFragment> {
  public static void injectRouter(PaymentBudgetDestinationFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectNavigator(PaymentBudgetDestinationFragment instance,
      ThemeManager navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(PaymentBudgetDestinationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

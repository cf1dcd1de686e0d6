/*
 * Injects three dependencies into a PaymentBudgetDestinationFragment: the router, the theme
 * manager and the view model factory. It sets each one as a field on the fragment. The static
 * inject methods write those fields directly, so the fields must stay visible within this package.
 */
package ua.renlalix.cb.ui.payment_budget_destination;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

public final class PaymentBudgetDestinationFragment_MembersInjector implements MembersInjector<PaymentBudgetDestinationFragment> {
  private final Provider<ProfileAccountRouter> routerProvider;
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentBudgetDestinationFragment_MembersInjector(Provider<ProfileAccountRouter> routerProvider, Provider<ThemeManager> themeManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PaymentBudgetDestinationFragment instance) {
    // Each provider is resolved on every injectMembers call, in the order router, theme manager,
    // view model factory.
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectRouter(PaymentBudgetDestinationFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeManager(PaymentBudgetDestinationFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(PaymentBudgetDestinationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

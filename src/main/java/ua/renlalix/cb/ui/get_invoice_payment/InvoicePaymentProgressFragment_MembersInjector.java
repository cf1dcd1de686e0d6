/*
 * Dagger members injector that fills the fragment's three package-private fields. injectMembers
 * takes a value from each provider and assigns the router, theme manager and view model factory in
 * that order. Each static helper sets one field and can be called on its own. Injection must
 * happen before onCreateView, which reads viewModelFactory and themeManager.
 */
package ua.renlalix.cb.ui.get_invoice_payment;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

public final class InvoicePaymentProgressFragment_MembersInjector implements MembersInjector<InvoicePaymentProgressFragment> {
  private final Provider<ProfileAccountRouter> routerProvider;
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InvoicePaymentProgressFragment_MembersInjector(Provider<ProfileAccountRouter> routerProvider, Provider<ThemeManager> themeManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InvoicePaymentProgressFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field assignment works only because this injector is in the fragment's package and the
   * field is not private.
   */
  public static void injectRouter(InvoicePaymentProgressFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeManager(InvoicePaymentProgressFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(InvoicePaymentProgressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

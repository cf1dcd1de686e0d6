/*
 * Assigns the fragment's four package-private dependencies from providers. Each injectMembers call
 * asks every provider once, in the order theme manager, router, navigator, view model factory, and
 * writes the result straight into the field. The providers are kept, not called, by the
 * constructor, so whether instances are shared depends on how each provider is scoped. Injection
 * must finish before the fragment's onCreateView, which uses the factory and theme manager.
 */
package ua.renlalix.cb.ui.payment_revoke;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import javax.inject.Provider;

public final class PaymentRevokeFragment_MembersInjector implements MembersInjector<PaymentRevokeFragment> {
  private final Provider<ThemeManager> tmProvider;
  private final Provider<ProfileAccountRouter> routerProvider;
  private final Provider<ModuleChannelBridge> navigatorProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentRevokeFragment_MembersInjector(Provider<ThemeManager> tmProvider, Provider<ProfileAccountRouter> routerProvider, Provider<ModuleChannelBridge> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.tmProvider = tmProvider;
    this.routerProvider = routerProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Calling this again fetches new values from every provider and overwrites all four fields.
   */
  @Override
  public void injectMembers(PaymentRevokeFragment instance) {
    injectTm(instance, tmProvider.get());
    injectRouter(instance, routerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters let a caller fill one field without an injector instance; each is a plain
   * field write with no null check.
   */
  public static void injectTm(PaymentRevokeFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectRouter(PaymentRevokeFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectNavigator(PaymentRevokeFragment instance, ModuleChannelBridge navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(PaymentRevokeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

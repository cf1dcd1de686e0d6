/*
 * Dagger factory that builds a P24AuthConfirmViewModel from three providers. get() asks each
 * provider for a value on every call, so each call yields a new view model. create wraps providers
 * into a factory, and newInstance builds a view model directly from ready dependencies.
 */
package ua.renlalix.cb.ui.auth.p24confirm;

import app.account.LoginRepository;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class P24AuthConfirmViewModel_Factory implements Factory<P24AuthConfirmViewModel> {
  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<SessionData> configProvider;

  public P24AuthConfirmViewModel_Factory(Provider<LoginRepository> authServiceProvider,
      Provider<ProfileAccountRouter> rootRouterProvider, Provider<SessionData> configProvider) {
    this.authServiceProvider = authServiceProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.configProvider = configProvider;
  }

  @Override
  public P24AuthConfirmViewModel get() {
    // Providers are read in constructor order: login repository, router, then session data.
    return new P24AuthConfirmViewModel(
        authServiceProvider.get(), rootRouterProvider.get(), configProvider.get());
  }

  public static P24AuthConfirmViewModel_Factory create(
      Provider<LoginRepository> authServiceProvider,
      Provider<ProfileAccountRouter> rootRouterProvider, Provider<SessionData> configProvider) {
    return new P24AuthConfirmViewModel_Factory(
        authServiceProvider, rootRouterProvider, configProvider);
  }

  public static P24AuthConfirmViewModel newInstance(
      LoginRepository authService, ProfileAccountRouter rootRouter, SessionData config) {
    return new P24AuthConfirmViewModel(authService, rootRouter, config);
  }
}

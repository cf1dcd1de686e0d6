/*
 * Builds AuthSenderViewModel instances for dependency injection. The providers are stored at
 * construction. Every get() call asks each provider for a value and passes the values to a fresh
 * view model. newInstance does the same construction for callers that already hold plain values.
 */
package ua.renlalix.cb.ui.auth.sender;

import app.account.LoginRepository;

import app.auth2.AuthLoginView;

import dagger.internal.Factory;

import ua.renlalix.cb.ui.auth.AuthConfirmSource;

import javax.inject.Provider;

public final class AuthSenderViewModel_Factory implements Factory<AuthSenderViewModel> {
  private final Provider<AuthLoginView> routerProvider;

  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<AuthConfirmSource> authConfirmSourceProvider;

  public AuthSenderViewModel_Factory(
      Provider<AuthLoginView> routerProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<AuthConfirmSource> authConfirmSourceProvider) {
    this.routerProvider = routerProvider;
    this.authServiceProvider = authServiceProvider;
    this.authConfirmSourceProvider = authConfirmSourceProvider;
  }

  @Override
  public AuthSenderViewModel get() {
    // The providers are read on every call, so two get() calls yield two distinct view models.
    // Each is built from whatever the providers return at that moment.
    return newInstance(routerProvider.get(), authServiceProvider.get(), authConfirmSourceProvider.get());
  }

  public static AuthSenderViewModel_Factory create(Provider<AuthLoginView> routerProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<AuthConfirmSource> authConfirmSourceProvider) {
    return new AuthSenderViewModel_Factory(routerProvider, authServiceProvider, authConfirmSourceProvider);
  }

  public static AuthSenderViewModel newInstance(AuthLoginView router,
      LoginRepository authService, AuthConfirmSource authConfirmSource) {
    // The arguments go in the order router, service, source, matching the view model constructor.
    return new AuthSenderViewModel(router, authService, authConfirmSource);
  }
}

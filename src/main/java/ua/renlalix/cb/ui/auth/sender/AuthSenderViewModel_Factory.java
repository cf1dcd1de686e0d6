package ua.renlalix.cb.ui.auth.sender;

import app.account.LoginRepository;

import app.auth2.AuthLoginView;

import dagger.internal.Factory;

import ua.renlalix.cb.ui.auth.AuthConfirmSource;

import javax.inject.Provider;

/**
 * Builds AuthSenderViewModel from providers, asking each provider afresh on every get().
 */
public final class AuthSenderViewModel_Factory implements Factory<AuthSenderViewModel> {
  private final Provider<AuthLoginView> routerProvider;

  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<AuthConfirmSource> pinningProvider;

  public AuthSenderViewModel_Factory(
      Provider<AuthLoginView> routerProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<AuthConfirmSource> pinningProvider) {
    this.routerProvider = routerProvider;
    this.authServiceProvider = authServiceProvider;
    this.pinningProvider = pinningProvider;
  }

  @Override
  public AuthSenderViewModel get() {
    // Each call creates a new view model, so providers that are not scoped hand over new
    // dependencies too.
    return newInstance(routerProvider.get(), authServiceProvider.get(), pinningProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get().
   */
  public static AuthSenderViewModel_Factory create(Provider<AuthLoginView> routerProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<AuthConfirmSource> pinningProvider) {
    return new AuthSenderViewModel_Factory(routerProvider, authServiceProvider, pinningProvider);
  }

  /**
   * Builds directly from ready instances, with no providers involved.
   */
  public static AuthSenderViewModel newInstance(AuthLoginView router,
      LoginRepository authService, AuthConfirmSource pinning) {
    return new AuthSenderViewModel(router, authService, pinning);
  }
}

/*
 * Builds AuthIVRViewModel from three providers. get pulls a value from each provider on every
 * call, so each call yields a new view model. newInstance builds one directly from values already
 * in hand, and create only wraps the providers.
 */
package ua.renlalix.cb.ui.auth.ivr;

import app.auth2.AuthLoginView;

import app.account.LoginRepository;

import dagger.internal.Factory;

import ua.renlalix.cb.ui.auth.AuthConfirmSource;

import javax.inject.Provider;

public final class AuthIVRViewModel_Factory implements Factory<AuthIVRViewModel> {
  private final Provider<AuthLoginView> routerProvider;

  /**
   * Supplies the LoginRepository that becomes the view model's loginRepository argument.
   */
  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<AuthConfirmSource> authConfirmSourceProvider;

  public AuthIVRViewModel_Factory(Provider<AuthLoginView> routerProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<AuthConfirmSource> authConfirmSourceProvider) {
    this.routerProvider = routerProvider;
    this.authServiceProvider = authServiceProvider;
    this.authConfirmSourceProvider = authConfirmSourceProvider;
  }

  @Override
  public AuthIVRViewModel get() {
    // Providers are read in router, repository, source order to match newInstance's parameters.
    return newInstance(routerProvider.get(), authServiceProvider.get(), authConfirmSourceProvider.get());
  }

  public static AuthIVRViewModel_Factory create(Provider<AuthLoginView> routerProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<AuthConfirmSource> authConfirmSourceProvider) {
    return new AuthIVRViewModel_Factory(routerProvider, authServiceProvider, authConfirmSourceProvider);
  }

  public static AuthIVRViewModel newInstance(AuthLoginView router,
      LoginRepository authService, AuthConfirmSource authConfirmSource) {
    return new AuthIVRViewModel(router, authService, authConfirmSource);
  }
}

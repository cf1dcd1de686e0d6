/*
 * Creates AuthOTPViewModel instances from three providers. get() resolves the router, the auth
 * service and the confirm source, each once per call, and passes them to newInstance, which calls
 * the constructor. create and the constructor only store the providers, so nothing is resolved
 * until get() runs, and every get() returns a new view model.
 */
package ua.renlalix.cb.ui.auth.otp;

import app.account.LoginRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.auth2.AuthLoginView;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;

public final class AuthOTPViewModel_Factory implements Factory<AuthOTPViewModel> {
  private final Provider<AuthLoginView> routerProvider;

  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<AuthConfirmSource> authConfirmSourceProvider;

  /**
   * Providers are stored without null checks; a null one fails only when get() calls it.
   */
  public AuthOTPViewModel_Factory(Provider<AuthLoginView> routerProvider,
      Provider<LoginRepository> authServiceProvider, Provider<AuthConfirmSource> authConfirmSourceProvider) {
    this.routerProvider = routerProvider;
    this.authServiceProvider = authServiceProvider;
    this.authConfirmSourceProvider = authConfirmSourceProvider;
  }

  public static AuthOTPViewModel_Factory create(Provider<AuthLoginView> routerProvider,
      Provider<LoginRepository> authServiceProvider, Provider<AuthConfirmSource> authConfirmSourceProvider) {
    return new AuthOTPViewModel_Factory(routerProvider, authServiceProvider, authConfirmSourceProvider);
  }

  /**
   * The arguments are taken in the order router, authService, authConfirmSource. The constructor hands them
   * to the superclass as authConfirmSource, authService, router.
   */
  public static AuthOTPViewModel newInstance(AuthLoginView router, LoginRepository authService,
      AuthConfirmSource authConfirmSource) {
    return new AuthOTPViewModel(router, authService, authConfirmSource);
  }

  @Override
  public AuthOTPViewModel get() {
    // Providers are called left to right; if one throws, the later ones are skipped and no view
    // model is built.
    return newInstance(routerProvider.get(), authServiceProvider.get(), authConfirmSourceProvider.get());
  }
}

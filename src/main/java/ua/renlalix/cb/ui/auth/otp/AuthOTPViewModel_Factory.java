package ua.renlalix.cb.ui.auth.otp;

import app.account.LoginRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.auth2.AuthLoginView;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;

/**
 * Dagger factory for AuthOTPViewModel. Each get() resolves the three providers and builds a new
 * view model.
 */
public final class AuthOTPViewModel_Factory implements Factory<AuthOTPViewModel> {
  private final Provider<AuthLoginView> routerProvider;

  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<AuthConfirmSource> pinningProvider;

  public AuthOTPViewModel_Factory(Provider<AuthLoginView> routerProvider,
      Provider<LoginRepository> authServiceProvider, Provider<AuthConfirmSource> pinningProvider) {
    this.routerProvider = routerProvider;
    this.authServiceProvider = authServiceProvider;
    this.pinningProvider = pinningProvider;
  }

  /**
   * Static creator used by generated component code. No provider is resolved until get() is
   * called.
   */
  public static AuthOTPViewModel_Factory create(Provider<AuthLoginView> routerProvider,
      Provider<LoginRepository> authServiceProvider, Provider<AuthConfirmSource> pinningProvider) {
    return new AuthOTPViewModel_Factory(routerProvider, authServiceProvider, pinningProvider);
  }

  /**
   * The arguments are taken in the order router, authService, pinning. The constructor hands them
   * to the superclass as pinning, authService, router.
   */
  public static AuthOTPViewModel newInstance(AuthLoginView router, LoginRepository authService,
      AuthConfirmSource pinning) {
    return new AuthOTPViewModel(router, authService, pinning);
  }

  @Override
  public AuthOTPViewModel get() {
    return newInstance(routerProvider.get(), authServiceProvider.get(), pinningProvider.get());
  }
}

package ua.renlalix.cb.ui.auth.ivr;

import app.auth2.b_2;

import app.account.q_2;

import qa.d_2;

import ua.renlalix.cb.ui.auth.AuthConfirmSource;

import vc.a_2;

/**
 * Builds AuthIVRViewModel from three providers, fetching fresh values from each on every get.
 */
public final class AuthIVRViewModel_Factory implements d_2<AuthIVRViewModel> {
  private final a_2<b_2> routerProvider;

  private final a_2<q_2> authServiceProvider;

  private final a_2<AuthConfirmSource> pinningProvider;

  public AuthIVRViewModel_Factory(a_2<b_2> routerProvider,
      a_2<q_2> authServiceProvider,
      a_2<AuthConfirmSource> pinningProvider) {
    this.routerProvider = routerProvider;
    this.authServiceProvider = authServiceProvider;
    this.pinningProvider = pinningProvider;
  }

  @Override
  public AuthIVRViewModel get() {
    // Argument order is router, service, source, matching newInstance; the view model constructor
    // itself passes them to the parent in reverse.
    return newInstance(routerProvider.get(), authServiceProvider.get(), pinningProvider.get());
  }

  public static AuthIVRViewModel_Factory create(a_2<b_2> routerProvider,
      a_2<q_2> authServiceProvider,
      a_2<AuthConfirmSource> pinningProvider) {
    return new AuthIVRViewModel_Factory(routerProvider, authServiceProvider, pinningProvider);
  }

  public static AuthIVRViewModel newInstance(b_2 router,
      q_2 authService, AuthConfirmSource pinning) {
    return new AuthIVRViewModel(router, authService, pinning);
  }
}

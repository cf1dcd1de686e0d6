/*
 * Dagger factory for AuthPhonesViewModel that keeps one provider per constructor argument. get()
 * pulls a value from each of the six providers on every call and passes them in constructor order:
 * resources, data, router, login repository, confirmation source, analytics. create builds the
 * factory from providers, while newInstance builds a view model directly from ready values.
 */
package ua.renlalix.cb.ui.auth.phones;

import app.account.LoginRepository;
import app.analytics.SessionClient;
import app.resources.ResourceProvider;

import app.auth2.AuthLoginView;

import dagger.internal.Factory;

import ua.renlalix.cb.ui.auth.AuthConfirmSource;

import javax.inject.Provider;

public final class AuthPhonesViewModel_Factory implements Factory<AuthPhonesViewModel> {
  private final Provider<ResourceProvider> resProvider;

  private final Provider<AuthPhonesViewModelData> dataProvider;

  private final Provider<AuthLoginView> routerProvider;

  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<AuthConfirmSource> authConfirmSourceProvider;

  private final Provider<SessionClient> analyticsProvider;

  public AuthPhonesViewModel_Factory(Provider<ResourceProvider> resProvider,
      Provider<AuthPhonesViewModelData> dataProvider, Provider<AuthLoginView> routerProvider,
      Provider<LoginRepository> authServiceProvider, Provider<AuthConfirmSource> authConfirmSourceProvider,
      Provider<SessionClient> analyticsProvider) {
    this.resProvider = resProvider;
    this.dataProvider = dataProvider;
    this.routerProvider = routerProvider;
    this.authServiceProvider = authServiceProvider;
    this.authConfirmSourceProvider = authConfirmSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AuthPhonesViewModel get() {
    // Each call resolves all providers again and builds a new view model; whether dependencies are
    // shared depends on how the providers are scoped.
    return new AuthPhonesViewModel(
        resProvider.get(),
        dataProvider.get(),
        routerProvider.get(),
        authServiceProvider.get(),
        authConfirmSourceProvider.get(),
        analyticsProvider.get());
  }

  public static AuthPhonesViewModel_Factory create(Provider<ResourceProvider> resProvider,
      Provider<AuthPhonesViewModelData> dataProvider, Provider<AuthLoginView> routerProvider,
      Provider<LoginRepository> authServiceProvider, Provider<AuthConfirmSource> authConfirmSourceProvider,
      Provider<SessionClient> analyticsProvider) {
    return new AuthPhonesViewModel_Factory(
        resProvider,
        dataProvider,
        routerProvider,
        authServiceProvider,
        authConfirmSourceProvider,
        analyticsProvider);
  }

  public static AuthPhonesViewModel newInstance(ResourceProvider resProvider,
      AuthPhonesViewModelData data, AuthLoginView router, LoginRepository authService,
      AuthConfirmSource authConfirmSource, SessionClient analytics) {
    // All six parameter types differ, so the compiler rejects any call that passes them in the
    // wrong order.
    return new AuthPhonesViewModel(resProvider, data, router, authService, authConfirmSource, analytics);
  }
}

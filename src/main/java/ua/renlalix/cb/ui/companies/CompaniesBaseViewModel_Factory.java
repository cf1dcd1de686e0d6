/*
 * Dagger factory for CompaniesBaseViewModel. get takes a value from each provider and builds a
 * view model through newInstance. create and newInstance are static entry points: create wraps
 * providers, and newInstance takes values that are already resolved.
 */
package ua.renlalix.cb.ui.companies;

import app.config.SessionData;

import app.context.AppContextProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompaniesBaseViewModel_Factory implements Factory<CompaniesBaseViewModel> {
  private final Provider<AppContextProvider> appProvider;

  private final Provider<SessionData> configProvider;

  public CompaniesBaseViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<SessionData> configProvider) {
    this.appProvider = appProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CompaniesBaseViewModel get() {
    // Both providers are queried again on every call; nothing is cached in the factory.
    return newInstance(appProvider.get(), configProvider.get());
  }

  public static CompaniesBaseViewModel_Factory create(Provider<AppContextProvider> appProvider,
      Provider<SessionData> configProvider) {
    return new CompaniesBaseViewModel_Factory(appProvider, configProvider);
  }

  public static CompaniesBaseViewModel newInstance(AppContextProvider app, SessionData config) {
    return new CompaniesBaseViewModel(app, config);
  }
}

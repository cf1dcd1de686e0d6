/*
 * Builds CompanyViewModel instances for Dagger from seven providers, one for each constructor
 * argument. create wraps the providers in a factory, and get resolves six of them and passes the
 * Smart ID provider through unresolved before calling newInstance, the plain constructor call.
 * Each get call therefore builds a new view model, and the signing API is only obtained later,
 * inside the view model's key check.
 */
package ua.renlalix.cb.ui.company;

import app.account.Privat24Api;
import app.config.SessionData;
import app.config.UserSession;
import app.mapper.CompanyMapper;
import app.resources.ResourceProvider;

import dagger.internal.Factory;

import theme.ThemeManager;

import signing.SmartIdSigningApi;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved objects, so nothing is looked up until get is called.
 */
public final class CompanyViewModel_Factory implements Factory<CompanyViewModel> {
  private final Provider<ResourceProvider> resProvider;

  private final Provider<UserSession> userProfileProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<SmartIdSigningApi> smartIdServiceProvider;

  private final Provider<CompanyMapper> companyEntityMapperProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<SessionData> configProvider;

  public CompanyViewModel_Factory(Provider<ResourceProvider> resProvider,
      Provider<UserSession> userProfileProvider, Provider<Privat24Api> privat24ServiceProvider,
      Provider<SmartIdSigningApi> smartIdServiceProvider,
      Provider<CompanyMapper> companyEntityMapperProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<SessionData> configProvider) {
    this.resProvider = resProvider;
    this.userProfileProvider = userProfileProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.smartIdServiceProvider = smartIdServiceProvider;
    this.companyEntityMapperProvider = companyEntityMapperProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CompanyViewModel get() {
    // smartIdServiceProvider is passed as the provider itself, not its value, because the
    // constructor takes a Provider and resolves it only when checkSmartId runs.
    return newInstance(resProvider.get(), userProfileProvider.get(), privat24ServiceProvider.get(), smartIdServiceProvider, companyEntityMapperProvider.get(), themeManagerProvider.get(), configProvider.get());
  }

  /**
   * Static entry point that Dagger uses to build the factory; it only stores the providers.
   */
  public static CompanyViewModel_Factory create(Provider<ResourceProvider> resProvider,
      Provider<UserSession> userProfileProvider, Provider<Privat24Api> privat24ServiceProvider,
      Provider<SmartIdSigningApi> smartIdServiceProvider,
      Provider<CompanyMapper> companyEntityMapperProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<SessionData> configProvider) {
    return new CompanyViewModel_Factory(resProvider, userProfileProvider, privat24ServiceProvider, smartIdServiceProvider, companyEntityMapperProvider, themeManagerProvider, configProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model directly; only the
   * signing API is still passed as a provider.
   */
  public static CompanyViewModel newInstance(ResourceProvider resourceProvider,
      UserSession userProfile, Privat24Api privat24Service,
      Provider<SmartIdSigningApi> smartIdServiceProvider,
      CompanyMapper companyEntityMapper, ThemeManager themeManager, SessionData config) {
    return new CompanyViewModel(resourceProvider, userProfile, privat24Service, smartIdServiceProvider, companyEntityMapper, themeManager, config);
  }
}

/*
 * Dagger factory for CompaniesHelper that holds one provider per constructor argument. get
 * resolves all four providers and passes their values to newInstance in the constructor's order.
 * create builds the factory from providers, while newInstance builds a helper directly from values
 * that are already resolved.
 */
package ua.renlalix.cb.ui.companies;

import app.config.UserSession;
import app.mapper.CompanyMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import api.ApiService;

import smartid.SmartIdHelper;

public final class CompaniesHelper_Factory implements Factory<CompaniesHelper> {

  private final Provider<ApiService> companiesServiceProvider;

  private final Provider<SmartIdHelper> keyStorageProvider;

  private final Provider<CompanyMapper> companyMapperProvider;

  private final Provider<UserSession> userProfileProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get is called.
   */
  public CompaniesHelper_Factory(Provider<ApiService> companiesServiceProvider,
      Provider<SmartIdHelper> keyStorageProvider, Provider<CompanyMapper> companyMapperProvider,
      Provider<UserSession> userProfileProvider) {
    this.companiesServiceProvider = companiesServiceProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.companyMapperProvider = companyMapperProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public CompaniesHelper get() {
    // Every call queries each provider again and returns a new CompaniesHelper; the factory keeps
    // no instance.
    return newInstance(companiesServiceProvider.get(), keyStorageProvider.get(), companyMapperProvider.get(), userProfileProvider.get());
  }

  public static CompaniesHelper_Factory create(Provider<ApiService> companiesServiceProvider,
      Provider<SmartIdHelper> keyStorageProvider, Provider<CompanyMapper> companyMapperProvider,
      Provider<UserSession> userProfileProvider) {
    return new CompaniesHelper_Factory(companiesServiceProvider, keyStorageProvider, companyMapperProvider, userProfileProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build a helper without providers.
   */
  public static CompaniesHelper newInstance(ApiService companiesService, SmartIdHelper keyStorage,
      CompanyMapper companyMapper, UserSession userProfile) {
    return new CompaniesHelper(companiesService, keyStorage, companyMapper, userProfile);
  }
}

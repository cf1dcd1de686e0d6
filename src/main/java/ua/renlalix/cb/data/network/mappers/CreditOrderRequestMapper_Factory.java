/*
 * Builds CreditOrderRequestMapper instances for the Dagger dependency injection library. Each of
 * the eight mapper constructor dependencies is held as a Provider. get resolves all of them and
 * passes them to the mapper constructor in its declared order. The static create method wraps
 * providers into a new factory, while newInstance skips providers and builds a mapper directly
 * from objects already in hand.
 */
package ua.renlalix.cb.data.network.mappers;

import app.config.CompanySession;
import app.config.DeviceInfo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreditOrderRequestMapper_Factory implements Factory<CreditOrderRequestMapper> {
  /**
   * Providers are stored instead of their values, so no dependency is resolved until get is
   * called; each provider matches exactly one mapper constructor parameter.
   */
  private final Provider<CompanySession> companyIdStorageProvider;

  private final Provider<CreditCompanyDataRequestMapper> creditCompanyDataRequestMapperProvider;

  private final Provider<CreditScheduleRequestMapper> creditScheduleRequestMapperProvider;

  private final Provider<CreditPledgeRequestMapper> creditPledgeRequestMapperProvider;

  private final Provider<CreditManufacturerRequestMapper> creditManufacturerRequestMapperProvider;

  private final Provider<CreditConditionRequestMapper> creditConditionRequestMapperProvider;

  private final Provider<CreditRealEstateMarketRequestMapper> creditRealEstateMarketRequestMapperProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Stores the providers exactly as given; the parameter order mirrors the mapper constructor and
   * has to stay in step with it when a dependency is added or removed.
   */
  public CreditOrderRequestMapper_Factory(
      Provider<CompanySession> companyIdStorageProvider,
      Provider<CreditCompanyDataRequestMapper> creditCompanyDataRequestMapperProvider,
      Provider<CreditScheduleRequestMapper> creditScheduleRequestMapperProvider,
      Provider<CreditPledgeRequestMapper> creditPledgeRequestMapperProvider,
      Provider<CreditManufacturerRequestMapper> creditManufacturerRequestMapperProvider,
      Provider<CreditConditionRequestMapper> creditConditionRequestMapperProvider,
      Provider<CreditRealEstateMarketRequestMapper> creditRealEstateMarketRequestMapperProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.companyIdStorageProvider = companyIdStorageProvider;
    this.creditCompanyDataRequestMapperProvider = creditCompanyDataRequestMapperProvider;
    this.creditScheduleRequestMapperProvider = creditScheduleRequestMapperProvider;
    this.creditPledgeRequestMapperProvider = creditPledgeRequestMapperProvider;
    this.creditManufacturerRequestMapperProvider = creditManufacturerRequestMapperProvider;
    this.creditConditionRequestMapperProvider = creditConditionRequestMapperProvider;
    this.creditRealEstateMarketRequestMapperProvider = creditRealEstateMarketRequestMapperProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Each call asks every provider again and builds a new mapper; whether the dependencies
   * themselves are shared between calls depends on the providers' own scoping, not on this method.
   */
  @Override
  public CreditOrderRequestMapper get() {
    // Provider values are fetched left to right, in the same order as the mapper constructor's
    // parameters.
    return new CreditOrderRequestMapper(
        companyIdStorageProvider.get(),
        creditCompanyDataRequestMapperProvider.get(),
        creditScheduleRequestMapperProvider.get(),
        creditPledgeRequestMapperProvider.get(),
        creditManufacturerRequestMapperProvider.get(),
        creditConditionRequestMapperProvider.get(),
        creditRealEstateMarketRequestMapperProvider.get(),
        deviceInfoProvider.get());
  }

  /**
   * Returns a new factory on every call; there is no shared instance here, unlike the factories
   * for dependency-free mappers in this package.
   */
  public static CreditOrderRequestMapper_Factory create(
      Provider<CompanySession> companyIdStorageProvider,
      Provider<CreditCompanyDataRequestMapper> creditCompanyDataRequestMapperProvider,
      Provider<CreditScheduleRequestMapper> creditScheduleRequestMapperProvider,
      Provider<CreditPledgeRequestMapper> creditPledgeRequestMapperProvider,
      Provider<CreditManufacturerRequestMapper> creditManufacturerRequestMapperProvider,
      Provider<CreditConditionRequestMapper> creditConditionRequestMapperProvider,
      Provider<CreditRealEstateMarketRequestMapper> creditRealEstateMarketRequestMapperProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new CreditOrderRequestMapper_Factory(
        companyIdStorageProvider,
        creditCompanyDataRequestMapperProvider,
        creditScheduleRequestMapperProvider,
        creditPledgeRequestMapperProvider,
        creditManufacturerRequestMapperProvider,
        creditConditionRequestMapperProvider,
        creditRealEstateMarketRequestMapperProvider,
        deviceInfoProvider);
  }

  /**
   * Gives the same result as get, but from dependencies the caller has already resolved, with no
   * providers involved.
   */
  public static CreditOrderRequestMapper newInstance(
      CompanySession companyIdStorage,
      CreditCompanyDataRequestMapper creditCompanyDataRequestMapper,
      CreditScheduleRequestMapper creditScheduleRequestMapper,
      CreditPledgeRequestMapper creditPledgeRequestMapper,
      CreditManufacturerRequestMapper creditManufacturerRequestMapper,
      CreditConditionRequestMapper creditConditionRequestMapper,
      CreditRealEstateMarketRequestMapper creditRealEstateMarketRequestMapper,
      DeviceInfo deviceInfo) {
    return new CreditOrderRequestMapper(
        companyIdStorage,
        creditCompanyDataRequestMapper,
        creditScheduleRequestMapper,
        creditPledgeRequestMapper,
        creditManufacturerRequestMapper,
        creditConditionRequestMapper,
        creditRealEstateMarketRequestMapper,
        deviceInfo);
  }
}

/*
 * Supplies CreditRequestDetailsEntityMapper instances for the Dagger dependency injection library
 * from four providers: stage data, the state-name mapper, the state mapper and the resources. get
 * resolves every provider on each call and builds a new mapper. create wraps providers into a new
 * factory, and newInstance builds a mapper from values already resolved.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;
import ua.renlalix.cb.core.resources.CreditRequestsResources;
import ua.renlalix.cb.data.network.data.CreditRequestDetailsData;

public final class CreditRequestDetailsEntityMapper_Factory implements Factory<CreditRequestDetailsEntityMapper> {
  /**
   * Held as providers, so nothing is resolved until get runs.
   */
  private final Provider<CreditRequestDetailsData> creditRequestDetailsDataProvider;

  private final Provider<CreditRequestStateNameMapper> creditRequestStateNameMapperProvider;

  private final Provider<CreditRequestStateMapper> creditRequestStateMapperProvider;

  private final Provider<CreditRequestsResources> creditRequestsResourcesProvider;

  /**
   * The parameter order matches the mapper constructor's order.
   */
  public CreditRequestDetailsEntityMapper_Factory(
      Provider<CreditRequestDetailsData> creditRequestDetailsDataProvider,
      Provider<CreditRequestStateNameMapper> creditRequestStateNameMapperProvider,
      Provider<CreditRequestStateMapper> creditRequestStateMapperProvider,
      Provider<CreditRequestsResources> creditRequestsResourcesProvider) {
    this.creditRequestDetailsDataProvider = creditRequestDetailsDataProvider;
    this.creditRequestStateNameMapperProvider = creditRequestStateNameMapperProvider;
    this.creditRequestStateMapperProvider = creditRequestStateMapperProvider;
    this.creditRequestsResourcesProvider = creditRequestsResourcesProvider;
  }

  /**
   * Builds a new mapper on each call, each with its own date converter created in the mapper
   * constructor.
   */
  @Override
  public CreditRequestDetailsEntityMapper get() {
    return new CreditRequestDetailsEntityMapper(
        creditRequestDetailsDataProvider.get(),
        creditRequestStateNameMapperProvider.get(),
        creditRequestStateMapperProvider.get(),
        creditRequestsResourcesProvider.get());
  }

  public static CreditRequestDetailsEntityMapper_Factory create(
      Provider<CreditRequestDetailsData> creditRequestDetailsDataProvider,
      Provider<CreditRequestStateNameMapper> creditRequestStateNameMapperProvider,
      Provider<CreditRequestStateMapper> creditRequestStateMapperProvider,
      Provider<CreditRequestsResources> creditRequestsResourcesProvider) {
    // Returns a new factory each time; there is no shared instance, unlike the factories for
    // dependency-free mappers.
    return new CreditRequestDetailsEntityMapper_Factory(creditRequestDetailsDataProvider, creditRequestStateNameMapperProvider, creditRequestStateMapperProvider, creditRequestsResourcesProvider);
  }

  public static CreditRequestDetailsEntityMapper newInstance(
      CreditRequestDetailsData creditRequestDetailsData,
      CreditRequestStateNameMapper creditRequestStateNameMapper,
      CreditRequestStateMapper creditRequestStateMapper,
      CreditRequestsResources creditRequestsResources) {
    // Gives the same result as get, but with the dependencies passed in directly instead of taken
    // from providers.
    return new CreditRequestDetailsEntityMapper(creditRequestDetailsData, creditRequestStateNameMapper, creditRequestStateMapper, creditRequestsResources);
  }
}

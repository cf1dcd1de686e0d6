/*
 * Provides CreditRequestStateNameMapper through Dagger's Factory, resolving
 * CreditRequestsResources from the stored provider on every get call, so each mapper is built with
 * whatever the provider returns at that time.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import ua.renlalix.cb.core.resources.CreditRequestsResources;
import javax.inject.Provider;

public final class CreditRequestStateNameMapper_Factory implements Factory<CreditRequestStateNameMapper> {
  private final Provider<CreditRequestsResources> creditRequestsResourcesProvider;

  public CreditRequestStateNameMapper_Factory(
      Provider<CreditRequestsResources> creditRequestsResourcesProvider) {
    this.creditRequestsResourcesProvider = creditRequestsResourcesProvider;
  }

  @Override
  public CreditRequestStateNameMapper get() {
    return newInstance(creditRequestsResourcesProvider.get());
  }

  /**
   * Wraps the provider in a new factory; nothing is resolved until get.
   */
  public static CreditRequestStateNameMapper_Factory create(
      Provider<CreditRequestsResources> creditRequestsResourcesProvider) {
    return new CreditRequestStateNameMapper_Factory(creditRequestsResourcesProvider);
  }

  /**
   * Builds the mapper straight from a resources object, bypassing any provider.
   */
  public static CreditRequestStateNameMapper newInstance(
      CreditRequestsResources creditRequestsResources) {
    return new CreditRequestStateNameMapper(creditRequestsResources);
  }
}

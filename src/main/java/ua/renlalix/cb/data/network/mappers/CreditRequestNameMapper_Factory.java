/*
 * Provides CreditRequestNameMapper through Dagger's Factory, resolving CreditRequestsResources
 * from its provider on each get call and passing it to the constructor via newInstance.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import ua.renlalix.cb.core.resources.CreditRequestsResources;
import javax.inject.Provider;

public final class CreditRequestNameMapper_Factory implements Factory<CreditRequestNameMapper> {
  private final Provider<CreditRequestsResources> creditRequestsResourcesProvider;

  public CreditRequestNameMapper_Factory(
      Provider<CreditRequestsResources> creditRequestsResourcesProvider) {
    this.creditRequestsResourcesProvider = creditRequestsResourcesProvider;
  }

  /**
   * Each call returns a new mapper whose VIP flag starts at false.
   */
  @Override
  public CreditRequestNameMapper get() {
    return newInstance(creditRequestsResourcesProvider.get());
  }

  /**
   * Wraps the given provider in a new factory.
   */
  public static CreditRequestNameMapper_Factory create(
      Provider<CreditRequestsResources> creditRequestsResourcesProvider) {
    return new CreditRequestNameMapper_Factory(creditRequestsResourcesProvider);
  }

  /**
   * Builds the mapper directly from an already resolved resources object.
   */
  public static CreditRequestNameMapper newInstance(
      CreditRequestsResources creditRequestsResources) {
    return new CreditRequestNameMapper(creditRequestsResources);
  }
}

/*
 * Supplies CreditRealEstateMarketRequestMapper instances for dependency injection; with nothing to
 * inject, create returns one shared factory, while get and newInstance build a new mapper on each
 * call.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class CreditRealEstateMarketRequestMapper_Factory implements Factory<CreditRealEstateMarketRequestMapper> {
  private static final CreditRealEstateMarketRequestMapper_Factory INSTANCE = new CreditRealEstateMarketRequestMapper_Factory();

  @Override
  public CreditRealEstateMarketRequestMapper get() {
    return new CreditRealEstateMarketRequestMapper();
  }

  public static CreditRealEstateMarketRequestMapper_Factory create() {
    return INSTANCE;
  }

  public static CreditRealEstateMarketRequestMapper newInstance() {
    return new CreditRealEstateMarketRequestMapper();
  }
}

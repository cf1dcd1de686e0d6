/*
 * Supplies CreditPledgeRequestMapper instances; the mapper has no dependencies, so create always
 * returns one shared factory, while get and newInstance each build a new mapper.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class CreditPledgeRequestMapper_Factory implements Factory<CreditPledgeRequestMapper> {
  private static final CreditPledgeRequestMapper_Factory INSTANCE = new CreditPledgeRequestMapper_Factory();

  @Override
  public CreditPledgeRequestMapper get() {
    return new CreditPledgeRequestMapper();
  }

  public static CreditPledgeRequestMapper_Factory create() {
    return INSTANCE;
  }

  public static CreditPledgeRequestMapper newInstance() {
    return new CreditPledgeRequestMapper();
  }
}

package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared stateless factory; each get() creates a new CreditPledgeTypeMapper.
 */
public final class PledgeMapperProvider implements Factory<CreditPledgeTypeMapper> {
  private static final PledgeMapperProvider instance = new PledgeMapperProvider();

  public static PledgeMapperProvider getInstance() {
    return instance;
  }

  @Override
  public CreditPledgeTypeMapper get() {
    return new CreditPledgeTypeMapper();
  }
}

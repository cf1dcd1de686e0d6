package ua.renlalix.cb.data.network.mappers;

import dagger.Factory;

/**
 * Shared stateless factory; each get() creates a new PledgeMapper.
 */
public final class PledgeMapperProvider implements Factory<PledgeMapper> {
  private static final PledgeMapperProvider instance = new PledgeMapperProvider();

  public static PledgeMapperProvider getInstance() {
    return instance;
  }

  @Override
  public PledgeMapper get() {
    return new PledgeMapper();
  }
}

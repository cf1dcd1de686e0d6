package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared stateless factory; each get() creates a new DepositStateMapper.
 */
public final class CorporateCardMapperProvider implements Factory<DepositStateMapper> {
  private static final CorporateCardMapperProvider instance = new CorporateCardMapperProvider();

  public static CorporateCardMapperProvider getInstance() {
    return instance;
  }

  @Override
  public DepositStateMapper get() {
    return new DepositStateMapper();
  }
}

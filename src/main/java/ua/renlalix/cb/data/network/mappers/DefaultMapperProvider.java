package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * The factory itself is a shared singleton, but each get call creates a new DepositStatusMapper.
 */
public final class DefaultMapperProvider implements Factory<DepositStatusMapper> {

  private static final DefaultMapperProvider INSTANCE = new DefaultMapperProvider();

  @Override public DepositStatusMapper get() {
    return new DepositStatusMapper();
  }

  public static DefaultMapperProvider getInstance() {
    return INSTANCE;
  }
}

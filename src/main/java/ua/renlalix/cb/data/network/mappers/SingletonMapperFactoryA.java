package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared factory instance; each get() makes a new DepositStatementMapper.
 */
public final class SingletonMapperFactoryA implements Factory<DepositStatementMapper> {
  private static final SingletonMapperFactoryA INSTANCE = new SingletonMapperFactoryA();

  @Override
  public DepositStatementMapper get() {
    return new DepositStatementMapper();
  }

  public static SingletonMapperFactoryA getInstance() {
    return INSTANCE;
  }
}

/*
 * Dagger factory for DepositInfoMapper. One shared factory instance returns a new mapper on each
 * get, because the mapper takes no dependencies.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class DepositInfoMapperFactory implements Factory<DepositInfoMapper> {
  private static final DepositInfoMapperFactory INSTANCE = new DepositInfoMapperFactory();

  @Override public DepositInfoMapper get() {
    return new DepositInfoMapper();
  }

  public static DepositInfoMapperFactory getInstance() {
    return INSTANCE;
  }
}

/*
 * Stateless Dagger factory stored as a single static instance; each get produces a new
 * DepositTypeMapper without caching.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class DepositTypeMapperProvider implements Factory<DepositTypeMapper> {
  private static final DepositTypeMapperProvider INSTANCE = new DepositTypeMapperProvider();

  @Override
  public DepositTypeMapper get() {
    return new DepositTypeMapper();
  }

  public static DepositTypeMapperProvider getInstance() {
    return INSTANCE;
  }
}

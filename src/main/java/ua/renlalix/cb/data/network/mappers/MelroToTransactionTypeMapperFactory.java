/*
 * Dagger factory kept as one shared static instance. Each get call returns a new
 * MelroToTransactionTypeMapper, a class with no fields.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class MelroToTransactionTypeMapperFactory
    implements Factory<MelroToTransactionTypeMapper> {
  private static final MelroToTransactionTypeMapperFactory instance =
      new MelroToTransactionTypeMapperFactory();

  public static MelroToTransactionTypeMapperFactory getInstance() {

    return instance;
  }

  @Override
  public MelroToTransactionTypeMapper get() {

    return new MelroToTransactionTypeMapper();
  }
}

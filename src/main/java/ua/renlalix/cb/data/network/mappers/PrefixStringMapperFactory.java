/*
 * Dagger factory kept as one static instance. Each get call returns a new PrefixStringMapper,
 * which holds no state.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class PrefixStringMapperFactory implements Factory<PrefixStringMapper> {
  private static final PrefixStringMapperFactory instance = new PrefixStringMapperFactory();

  public static PrefixStringMapperFactory getInstance() {

    return instance;
  }

  @Override
  public PrefixStringMapper get() {

    return new PrefixStringMapper();
  }
}

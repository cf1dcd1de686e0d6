package ua.renlalix.cb.data.network.mappers;

import qa.d_2;

/**
 * Shared factory instance that returns a new PrefixStringMapper from each get.
 */
public final class PrefixStringMapperFactory implements d_2<PrefixStringMapper> {
  private static final PrefixStringMapperFactory instance = new PrefixStringMapperFactory();

  public static PrefixStringMapperFactory getInstance() {

    return instance;
  }

  @Override
  public PrefixStringMapper get() {

    return new PrefixStringMapper();
  }
}

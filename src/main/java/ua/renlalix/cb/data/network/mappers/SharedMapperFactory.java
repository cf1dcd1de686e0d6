package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * A stateless singleton factory. Each get() call returns a new AmountFormatMapper.
 */
public final class SharedMapperFactory implements Factory<AmountFormatMapper> {
  private static final SharedMapperFactory INSTANCE = new SharedMapperFactory();

  @Override public AmountFormatMapper get() {
    return new AmountFormatMapper();
  }

  public static SharedMapperFactory getInstance() {
    return INSTANCE;
  }
}

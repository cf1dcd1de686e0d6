package ua.renlalix.cb.data.network.mappers;

import app.period.Factory;

/**
 * A stateless singleton factory. Each get() call returns a new BigDecimalMapper.
 */
public final class SharedMapperFactory implements Factory<BigDecimalMapper> {
  private static final SharedMapperFactory INSTANCE = new SharedMapperFactory();

  @Override public BigDecimalMapper get() {
    return new BigDecimalMapper();
  }

  public static SharedMapperFactory getInstance() {
    return INSTANCE;
  }
}

package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * A singleton factory. Each get() returns a new CorporateCardStateColorMapper.
 */
public final class ConfigMapperFactory implements Factory<CorporateCardStateColorMapper> {
  private static final ConfigMapperFactory INSTANCE = new ConfigMapperFactory();

  @Override public CorporateCardStateColorMapper get() {
    return new CorporateCardStateColorMapper();
  }

  public static ConfigMapperFactory getInstance() {
    return INSTANCE;
  }
}

package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * A singleton factory. Each get() returns a new CorporateCardStatusColorMapper2.
 */
public final class ConfigMapperFactory implements Factory<CorporateCardStatusColorMapper2> {
  private static final ConfigMapperFactory INSTANCE = new ConfigMapperFactory();

  @Override public CorporateCardStatusColorMapper2 get() {
    return new CorporateCardStatusColorMapper2();
  }

  public static ConfigMapperFactory getInstance() {
    return INSTANCE;
  }
}

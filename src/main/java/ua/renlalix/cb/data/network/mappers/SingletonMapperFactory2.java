package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Has no dependencies, so a single factory is shared, but each get call still returns a new
 * mapper.
 */
public final class SingletonMapperFactory2 implements Factory<CorporateCardLimitsMapper> {
  private static final SingletonMapperFactory2 INSTANCE = new SingletonMapperFactory2();

  @Override
  public CorporateCardLimitsMapper get() {
    return new CorporateCardLimitsMapper();
  }

  public static SingletonMapperFactory2 create() {
    return INSTANCE;
  }
}

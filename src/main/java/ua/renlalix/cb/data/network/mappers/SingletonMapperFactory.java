package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared factory instance; get() still returns a new CorporateTypeMapper each time.
 */
public final class SingletonMapperFactory implements Factory<CorporateTypeMapper> {
  private static final SingletonMapperFactory INSTANCE = new SingletonMapperFactory();

  @Override
  public CorporateTypeMapper get() {
    return new CorporateTypeMapper();
  }

  public static SingletonMapperFactory getInstance() {
    return INSTANCE;
  }
}

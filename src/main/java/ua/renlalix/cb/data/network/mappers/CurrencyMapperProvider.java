package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared stateless factory; each get() creates a new CurrencyMapper2.
 */
public final class CurrencyMapperProvider implements Factory<CurrencyMapper2> {
  private static final CurrencyMapperProvider instance = new CurrencyMapperProvider();

  public static CurrencyMapperProvider getInstance() {
    return instance;
  }

  @Override
  public CurrencyMapper2 get() {
    return new CurrencyMapper2();
  }
}

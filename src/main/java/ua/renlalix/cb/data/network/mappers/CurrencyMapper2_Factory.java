package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared stateless factory; each get() creates a new CurrencyMapper2.
 */
public final class CurrencyMapper2_Factory implements Factory<CurrencyMapper2> {
  private static final CurrencyMapper2_Factory instance = new CurrencyMapper2_Factory();

  public static CurrencyMapper2_Factory getInstance() {
    return instance;
  }

  @Override
  public CurrencyMapper2 get() {
    return new CurrencyMapper2();
  }
}

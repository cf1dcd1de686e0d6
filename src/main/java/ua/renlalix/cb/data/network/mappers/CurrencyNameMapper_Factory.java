/*
 * Dependency-injection factory for CurrencyNameMapper: callers reach the single factory through
 * getInstance and call get once for each new, unshared mapper.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared stateless factory; each get() creates a new CurrencyNameMapper.
 */
public final class CurrencyNameMapper_Factory implements Factory<CurrencyNameMapper> {
  /**
   * Created eagerly when the class loads, and it has no fields, so every caller can share it.
   */
  private static final CurrencyNameMapper_Factory instance = new CurrencyNameMapper_Factory();

  public static CurrencyNameMapper_Factory getInstance() {
    return instance;
  }

  @Override
  public CurrencyNameMapper get() {
    return new CurrencyNameMapper();
  }
}

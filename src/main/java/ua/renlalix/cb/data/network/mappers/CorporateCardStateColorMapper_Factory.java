/*
 * Stateless Dagger factory for CorporateCardStateColorMapper: getInstance() returns the static
 * INSTANCE made at class initialization, and get() calls the no-argument constructor.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * A singleton factory. Each get() returns a new CorporateCardStateColorMapper.
 */
public final class CorporateCardStateColorMapper_Factory implements Factory<CorporateCardStateColorMapper> {
  private static final CorporateCardStateColorMapper_Factory INSTANCE = new CorporateCardStateColorMapper_Factory();

  @Override public CorporateCardStateColorMapper get() {
    return new CorporateCardStateColorMapper();
  }

  public static CorporateCardStateColorMapper_Factory getInstance() {
    return INSTANCE;
  }
}

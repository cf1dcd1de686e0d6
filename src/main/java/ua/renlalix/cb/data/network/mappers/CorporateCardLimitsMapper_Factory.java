/*
 * Dagger factory for CorporateCardLimitsMapper with no providers: create() takes no arguments and
 * returns the static INSTANCE, and get() uses the no-argument constructor.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Has no dependencies, so a single factory is shared, but each get call still returns a new
 * mapper.
 */
public final class CorporateCardLimitsMapper_Factory implements Factory<CorporateCardLimitsMapper> {
  private static final CorporateCardLimitsMapper_Factory INSTANCE = new CorporateCardLimitsMapper_Factory();

  @Override
  public CorporateCardLimitsMapper get() {
    return new CorporateCardLimitsMapper();
  }

  public static CorporateCardLimitsMapper_Factory create() {
    return INSTANCE;
  }
}

/*
 * Dependency-free Dagger factory: getInstance() returns the static INSTANCE built at class load,
 * and get() calls CorporateTypeMapper's no-argument constructor.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared factory instance; get() still returns a new CorporateTypeMapper each time.
 */
public final class CorporateTypeMapper_Factory implements Factory<CorporateTypeMapper> {
  private static final CorporateTypeMapper_Factory INSTANCE = new CorporateTypeMapper_Factory();

  @Override
  public CorporateTypeMapper get() {
    return new CorporateTypeMapper();
  }

  public static CorporateTypeMapper_Factory getInstance() {
    return INSTANCE;
  }
}

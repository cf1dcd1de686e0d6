/*
 * Dagger Factory for CorporateCardStatusColorMapper, though it is named as a provider. It has no
 * dependencies, so the static instance field, set at class initialization, is returned by
 * getInstance(), and get() uses the no-argument constructor.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Stateless factory with one shared instance; each get() still returns a new
 * CorporateCardStatusColorMapper.
 */
public final class CorporateCardStatusColorMapperProvider implements Factory<CorporateCardStatusColorMapper> {
  private static final CorporateCardStatusColorMapperProvider instance = new CorporateCardStatusColorMapperProvider();

  public static CorporateCardStatusColorMapperProvider getInstance() {
    return instance;
  }

  @Override
  public CorporateCardStatusColorMapper get() {
    return new CorporateCardStatusColorMapper();
  }
}

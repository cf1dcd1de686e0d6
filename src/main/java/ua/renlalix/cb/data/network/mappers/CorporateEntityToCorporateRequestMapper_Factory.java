/*
 * Dagger factory that builds CorporateEntityToCorporateRequestMapper instances. It keeps a
 * Provider for CorporateTypeMapper and resolves it only when get is called, not when the factory
 * is created.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CorporateEntityToCorporateRequestMapper_Factory implements Factory<CorporateEntityToCorporateRequestMapper> {
  private final Provider<CorporateTypeMapper> corporateTypeEntityMapperProvider;

  public CorporateEntityToCorporateRequestMapper_Factory(
      Provider<CorporateTypeMapper> corporateTypeEntityMapperProvider) {
    this.corporateTypeEntityMapperProvider = corporateTypeEntityMapperProvider;
  }

  @Override
  public CorporateEntityToCorporateRequestMapper get() {
    // A new mapper is created on every call, and whether the type mapper inside it is shared
    // depends on how the Provider is scoped.
    return newInstance(corporateTypeEntityMapperProvider.get());
  }

  public static CorporateEntityToCorporateRequestMapper_Factory create(
      Provider<CorporateTypeMapper> corporateTypeEntityMapperProvider) {
    return new CorporateEntityToCorporateRequestMapper_Factory(corporateTypeEntityMapperProvider);
  }

  /**
   * Builds the mapper directly from an already resolved type mapper, with no Provider involved.
   */
  public static CorporateEntityToCorporateRequestMapper newInstance(
      CorporateTypeMapper corporateTypeMapper) {
    return new CorporateEntityToCorporateRequestMapper(corporateTypeMapper);
  }
}

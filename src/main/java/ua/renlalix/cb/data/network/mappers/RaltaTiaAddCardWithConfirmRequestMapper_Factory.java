/*
 * Dagger factory for RaltaTiaAddCardWithConfirmRequestMapper. It holds a Provider for the
 * corporate mapper and resolves it on each get to build a new instance.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RaltaTiaAddCardWithConfirmRequestMapper_Factory implements Factory<RaltaTiaAddCardWithConfirmRequestMapper> {
  private final Provider<CorporateEntityToCorporateRequestMapper> corporateEntityToCorporateRequestMapperProvider;

  public RaltaTiaAddCardWithConfirmRequestMapper_Factory(
      Provider<CorporateEntityToCorporateRequestMapper> corporateEntityToCorporateRequestMapperProvider) {
    this.corporateEntityToCorporateRequestMapperProvider = corporateEntityToCorporateRequestMapperProvider;
  }

  @Override
  public RaltaTiaAddCardWithConfirmRequestMapper get() {
    // Each call yields a new mapper, and whether the corporate mapper inside it is shared depends
    // on how the Provider is scoped.
    return newInstance(corporateEntityToCorporateRequestMapperProvider.get());
  }

  public static RaltaTiaAddCardWithConfirmRequestMapper_Factory create(
      Provider<CorporateEntityToCorporateRequestMapper> corporateEntityToCorporateRequestMapperProvider) {
    return new RaltaTiaAddCardWithConfirmRequestMapper_Factory(corporateEntityToCorporateRequestMapperProvider);
  }

  public static RaltaTiaAddCardWithConfirmRequestMapper newInstance(
      CorporateEntityToCorporateRequestMapper corporateEntityToCorporateRequestMapper) {
    // This works only because the factory sits in the mapper's package, which lets it reach the
    // package-private constructor.
    return new RaltaTiaAddCardWithConfirmRequestMapper(corporateEntityToCorporateRequestMapper);
  }
}

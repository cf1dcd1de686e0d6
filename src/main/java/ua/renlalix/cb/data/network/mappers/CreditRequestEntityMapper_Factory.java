/*
 * Supplies CreditRequestEntityMapper instances through Dagger's Factory interface, keeping one
 * Provider for each of the seven constructor dependencies. get draws a value from every provider
 * and passes them to newInstance, which calls the constructor directly, while create only wraps
 * providers into a new factory. Whether dependencies such as the name mapper, which carries a VIP
 * flag, are shared between mappers is decided by the providers.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreditRequestEntityMapper_Factory implements Factory<CreditRequestEntityMapper> {
  /**
   * Providers are held rather than values so that each get call asks them again for its
   * dependencies.
   */
  private final Provider<CreditRequestNameMapper> creditRequestNameMapperProvider;

  private final Provider<CreditRequestStateNameMapper> creditRequestStateNameMapperProvider;

  private final Provider<CreditRequestStateColorMapper> creditRequestStateColorMapperProvider;

  private final Provider<CreditTypeMapper> creditTypeMapperProvider;

  private final Provider<AmountFormatMapper> amountMapperProvider;

  private final Provider<CreditClientTypeMapper> creditClientTypeMapperProvider;

  private final Provider<CreditRequestStateMapper> creditRequestStateMapperProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public CreditRequestEntityMapper_Factory(
      Provider<CreditRequestNameMapper> creditRequestNameMapperProvider,
      Provider<CreditRequestStateNameMapper> creditRequestStateNameMapperProvider,
      Provider<CreditRequestStateColorMapper> creditRequestStateColorMapperProvider,
      Provider<CreditTypeMapper> creditTypeMapperProvider,
      Provider<AmountFormatMapper> amountMapperProvider,
      Provider<CreditClientTypeMapper> creditClientTypeMapperProvider,
      Provider<CreditRequestStateMapper> creditRequestStateMapperProvider) {
    this.creditRequestNameMapperProvider = creditRequestNameMapperProvider;
    this.creditRequestStateNameMapperProvider = creditRequestStateNameMapperProvider;
    this.creditRequestStateColorMapperProvider = creditRequestStateColorMapperProvider;
    this.creditTypeMapperProvider = creditTypeMapperProvider;
    this.amountMapperProvider = amountMapperProvider;
    this.creditClientTypeMapperProvider = creditClientTypeMapperProvider;
    this.creditRequestStateMapperProvider = creditRequestStateMapperProvider;
  }

  /**
   * Each call builds a new CreditRequestEntityMapper, which in turn creates its own
   * DateStringConverter.
   */
  @Override
  public CreditRequestEntityMapper get() {
    // Providers are queried in constructor order, so any work done while creating the dependencies
    // happens in that order.
    return newInstance(creditRequestNameMapperProvider.get(),
        creditRequestStateNameMapperProvider.get(), creditRequestStateColorMapperProvider.get(),
        creditTypeMapperProvider.get(), amountMapperProvider.get(),
        creditClientTypeMapperProvider.get(), creditRequestStateMapperProvider.get());
  }

  /**
   * Equivalent to the constructor; a static entry point taking the providers in the same order.
   */
  public static CreditRequestEntityMapper_Factory create(
      Provider<CreditRequestNameMapper> creditRequestNameMapperProvider,
      Provider<CreditRequestStateNameMapper> creditRequestStateNameMapperProvider,
      Provider<CreditRequestStateColorMapper> creditRequestStateColorMapperProvider,
      Provider<CreditTypeMapper> creditTypeMapperProvider,
      Provider<AmountFormatMapper> amountMapperProvider,
      Provider<CreditClientTypeMapper> creditClientTypeMapperProvider,
      Provider<CreditRequestStateMapper> creditRequestStateMapperProvider) {
    return new CreditRequestEntityMapper_Factory(creditRequestNameMapperProvider,
        creditRequestStateNameMapperProvider, creditRequestStateColorMapperProvider,
        creditTypeMapperProvider, amountMapperProvider, creditClientTypeMapperProvider,
        creditRequestStateMapperProvider);
  }

  /**
   * Lets callers that already hold the seven dependencies build the mapper without providers; the
   * argument order mirrors the mapper's constructor.
   */
  public static CreditRequestEntityMapper newInstance(
      CreditRequestNameMapper creditRequestNameMapper,
      CreditRequestStateNameMapper creditRequestStateNameMapper,
      CreditRequestStateColorMapper creditRequestStateColorMapper,
      CreditTypeMapper creditTypeMapper, AmountFormatMapper amountMapper,
      CreditClientTypeMapper creditClientTypeMapper,
      CreditRequestStateMapper creditRequestStateMapper) {
    return new CreditRequestEntityMapper(creditRequestNameMapper, creditRequestStateNameMapper,
        creditRequestStateColorMapper, creditTypeMapper, amountMapper, creditClientTypeMapper,
        creditRequestStateMapper);
  }
}

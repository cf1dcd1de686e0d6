/*
 * Supplies ExchangeRequestDetailsDataMapper instances through Dagger's Factory interface. It keeps
 * one Provider per constructor dependency. On each get(), it pulls values from them and hands them
 * to newInstance, so every call yields a new mapper. create builds the factory; newInstance
 * constructs a mapper from already resolved dependencies.
 */
package ua.renlalix.cb.ui.fea_request;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;

public final class ExchangeRequestDetailsDataMapper_Factory implements Factory<ExchangeRequestDetailsDataMapper> {
  /**
   * Queried on each get() rather than at construction time.
   */
  private final Provider<AppContextProvider> appProvider;

  private final Provider<ExchangeRequestActionAvailableInteractor> actionAvailableInteractorProvider;

  private final Provider<AmountFormatMapper> amountMapperProvider;

  public ExchangeRequestDetailsDataMapper_Factory(
      Provider<AppContextProvider> appProvider,
      Provider<ExchangeRequestActionAvailableInteractor> actionAvailableInteractorProvider,
      Provider<AmountFormatMapper> amountMapperProvider) { 
    this.appProvider = appProvider;
    this.actionAvailableInteractorProvider = actionAvailableInteractorProvider;
    this.amountMapperProvider = amountMapperProvider;
  }

  public static ExchangeRequestDetailsDataMapper_Factory create(
      Provider<AppContextProvider> appProvider,
      Provider<ExchangeRequestActionAvailableInteractor> actionAvailableInteractorProvider,
      Provider<AmountFormatMapper> amountMapperProvider) {
    return new ExchangeRequestDetailsDataMapper_Factory(appProvider, actionAvailableInteractorProvider, amountMapperProvider);
  }

  public static ExchangeRequestDetailsDataMapper newInstance(AppContextProvider app, ExchangeRequestActionAvailableInteractor actionAvailableInteractor, AmountFormatMapper amountMapper) {
    return new ExchangeRequestDetailsDataMapper(app, actionAvailableInteractor, amountMapper);
  }

  @Override
  public ExchangeRequestDetailsDataMapper get() {
    // Providers are read in constructor order. Nothing is cached here, so any sharing of
    // dependencies comes from the providers themselves.
    return newInstance(appProvider.get(), actionAvailableInteractorProvider.get(), amountMapperProvider.get());
  }
}

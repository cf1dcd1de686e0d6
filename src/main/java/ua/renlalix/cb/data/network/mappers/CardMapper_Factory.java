/*
 * Two providers are stored at construction, through either the constructor or create. They are
 * read only in get(), in the order CardMapper's constructor takes them: currency mapper first,
 * session client second.
 */
package ua.renlalix.cb.data.network.mappers;

import app.analytics.SessionClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new CardMapper on each get(), taking the currency mapper and
 * session client from their providers.
 */
public final class CardMapper_Factory implements Factory<CardMapper> {
  private final Provider<CurrencyMapper> currencyMapperProvider;

  /**
   * Supplies the SessionClient passed as CardMapper's second argument.
   */
  private final Provider<SessionClient> helperProvider;

  public CardMapper_Factory(Provider<CurrencyMapper> currencyMapperProvider,
      Provider<SessionClient> helperProvider) {
    this.currencyMapperProvider = currencyMapperProvider;
    this.helperProvider = helperProvider;
  }

  public static CardMapper_Factory create(Provider<CurrencyMapper> currencyMapperProvider,
      Provider<SessionClient> helperProvider) {
    return new CardMapper_Factory(currencyMapperProvider, helperProvider);
  }

  @Override
  public CardMapper get() {
    // Each call builds a new instance, so no state is shared between injections.
    return new CardMapper(currencyMapperProvider.get(), helperProvider.get());
  }
}

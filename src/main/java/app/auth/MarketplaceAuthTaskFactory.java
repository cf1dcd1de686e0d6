/*
 * Dagger-style factory producing a new MarketplaceAuthTask on each get call. Here the constructor
 * order matches the task's (ExtAuthApi, CookieStore, NetworkErrorConverter, then JalvoTorApi), so
 * get passes the providers in field order. Each get calls every provider once, so the providers
 * decide whether instances are shared between tasks.
 */
package app.auth;

import app.jalvotor.JalvoTorApi;

import app.config.CookieStore;

import dagger.internal.Factory;

import rest.errors.NetworkErrorConverter;

import javax.inject.Provider;

public final class MarketplaceAuthTaskFactory implements Factory<MarketplaceAuthTask> {
  private final Provider<ExtAuthApi> cacheProvider;
  private final Provider<CookieStore> schedulerProvider;
  private final Provider<NetworkErrorConverter> sessionProvider;
  private final Provider<JalvoTorApi> marketplaceProvider;

  public MarketplaceAuthTaskFactory(
      Provider<ExtAuthApi> cacheProvider,
      Provider<CookieStore> schedulerProvider,
      Provider<NetworkErrorConverter> sessionProvider,
      Provider<JalvoTorApi> marketplaceProvider) {
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
    this.marketplaceProvider = marketplaceProvider;
  }

  public static MarketplaceAuthTaskFactory create(
      Provider<ExtAuthApi> cacheProvider,
      Provider<CookieStore> schedulerProvider,
      Provider<NetworkErrorConverter> sessionProvider,
      Provider<JalvoTorApi> marketplaceProvider) {
    // Static creator with the same argument order as the constructor.
    return new MarketplaceAuthTaskFactory(
        cacheProvider, schedulerProvider, sessionProvider, marketplaceProvider);
  }

  @Override
  public MarketplaceAuthTask get() {
    return new MarketplaceAuthTask(
        cacheProvider.get(),
        schedulerProvider.get(),
        sessionProvider.get(),
        marketplaceProvider.get());
  }
}

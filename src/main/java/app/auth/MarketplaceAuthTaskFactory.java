package app.auth;

import app.jalvotor.JalvoTorApi;

import app.config.CookieStore;

import qa.d_2;

import rest.errors.NetworkErrorConverter;

import vc.a_2;

/**
 * Supplies a new MarketplaceAuthTask on every get().
 */
public final class MarketplaceAuthTaskFactory implements d_2<MarketplaceAuthTask> {
  private final a_2<ExtAuthApi> cacheProvider;
  private final a_2<CookieStore> schedulerProvider;
  private final a_2<NetworkErrorConverter> sessionProvider;
  private final a_2<JalvoTorApi> marketplaceProvider;

  public MarketplaceAuthTaskFactory(
      a_2<ExtAuthApi> cacheProvider,
      a_2<CookieStore> schedulerProvider,
      a_2<NetworkErrorConverter> sessionProvider,
      a_2<JalvoTorApi> marketplaceProvider) {
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
    this.marketplaceProvider = marketplaceProvider;
  }

  public static MarketplaceAuthTaskFactory create(
      a_2<ExtAuthApi> cacheProvider,
      a_2<CookieStore> schedulerProvider,
      a_2<NetworkErrorConverter> sessionProvider,
      a_2<JalvoTorApi> marketplaceProvider) {
    return new MarketplaceAuthTaskFactory(
        cacheProvider, schedulerProvider, sessionProvider, marketplaceProvider);
  }

  @Override
  public MarketplaceAuthTask get() {
    // The marketplace API comes last here, matching the MarketplaceAuthTask constructor, which
    // differs from the argument order of the other tasks.
    return new MarketplaceAuthTask(
        cacheProvider.get(),
        schedulerProvider.get(),
        sessionProvider.get(),
        marketplaceProvider.get());
  }
}

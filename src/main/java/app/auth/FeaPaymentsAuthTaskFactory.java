/*
 * Dagger-style factory that creates a new FeaPaymentsAuthTask on each get call, taking one
 * instance from each provider. The task's constructor expects ExtAuthApi, FeaApi, CookieStore,
 * NetworkErrorConverter, unlike the contract task, which puts FeaApi last.
 */
package app.auth;

import app.config.CookieStore;

import network.api.FeaApi;

import dagger.internal.Factory;

import rest.errors.NetworkErrorConverter;

import javax.inject.Provider;

public final class FeaPaymentsAuthTaskFactory implements Factory<FeaPaymentsAuthTask> {
  private final Provider<ExtAuthApi> cacheProvider;
  private final Provider<FeaApi> ordersProvider;
  private final Provider<CookieStore> schedulerProvider;
  private final Provider<NetworkErrorConverter> sessionProvider;

  public FeaPaymentsAuthTaskFactory(
      Provider<ExtAuthApi> cacheProvider,
      Provider<FeaApi> ordersProvider,
      Provider<CookieStore> schedulerProvider,
      Provider<NetworkErrorConverter> sessionProvider) {
    this.cacheProvider = cacheProvider;
    this.ordersProvider = ordersProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
  }

  public static FeaPaymentsAuthTaskFactory create(
      Provider<ExtAuthApi> cacheProvider,
      Provider<FeaApi> ordersProvider,
      Provider<CookieStore> schedulerProvider,
      Provider<NetworkErrorConverter> sessionProvider) {
    return new FeaPaymentsAuthTaskFactory(
        cacheProvider, ordersProvider, schedulerProvider, sessionProvider);
  }

  @Override
  public FeaPaymentsAuthTask get() {
    // Arguments follow the task constructor, with FeaApi second; each get calls every provider
    // once, so the providers decide whether instances are shared between tasks.
    return new FeaPaymentsAuthTask(
        cacheProvider.get(), ordersProvider.get(), schedulerProvider.get(), sessionProvider.get());
  }
}

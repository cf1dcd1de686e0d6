/*
 * Dagger-style factory that builds a new DocsAuth on every get call. It takes one instance from
 * each of its four providers and passes them in constructor order: ExtAuthApi,
 * ElectronicDocumentApi, CookieStore, NetworkErrorConverter. When changing the argument order, go
 * by each field's type, not its name, since the names do not follow the types.
 */
package app.auth;

import documents.ElectronicDocumentApi;

import app.config.CookieStore;

import dagger.internal.Factory;

import rest.errors.NetworkErrorConverter;

import javax.inject.Provider;

public final class AuthTaskFactory implements Factory<DocsAuth> {
  private final Provider<ExtAuthApi> cacheProvider;
  private final Provider<ElectronicDocumentApi> apiProvider;
  private final Provider<CookieStore> schedulerProvider;
  private final Provider<NetworkErrorConverter> sessionProvider;

  public AuthTaskFactory(
      Provider<ExtAuthApi> cacheProvider,
      Provider<ElectronicDocumentApi> apiProvider,
      Provider<CookieStore> schedulerProvider,
      Provider<NetworkErrorConverter> sessionProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Static creator with the same argument order as the constructor.
   */
  public static AuthTaskFactory create(
      Provider<ExtAuthApi> cacheProvider,
      Provider<ElectronicDocumentApi> apiProvider,
      Provider<CookieStore> schedulerProvider,
      Provider<NetworkErrorConverter> sessionProvider) {
    return new AuthTaskFactory(cacheProvider, apiProvider, schedulerProvider, sessionProvider);
  }

  @Override
  public DocsAuth get() {
    return new DocsAuth(
        cacheProvider.get(), apiProvider.get(), schedulerProvider.get(), sessionProvider.get());
  }
}

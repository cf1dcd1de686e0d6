package app.auth;

import documents.ElectronicDocumentApi;

import app.config.CookieStore;

import qa.d_2;

import rest.errors.NetworkErrorConverter;

import vc.a_2;

/**
 * Supplies a new DocsAuth on every get(), taking each dependency from its provider at that moment,
 * so nothing is shared between calls except what the providers share.
 */
public final class AuthTaskFactory implements d_2<DocsAuth> {
  private final a_2<ExtAuthApi> cacheProvider;
  private final a_2<ElectronicDocumentApi> apiProvider;
  private final a_2<CookieStore> schedulerProvider;
  private final a_2<NetworkErrorConverter> sessionProvider;

  public AuthTaskFactory(
      a_2<ExtAuthApi> cacheProvider,
      a_2<ElectronicDocumentApi> apiProvider,
      a_2<CookieStore> schedulerProvider,
      a_2<NetworkErrorConverter> sessionProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
  }

  public static AuthTaskFactory create(
      a_2<ExtAuthApi> cacheProvider,
      a_2<ElectronicDocumentApi> apiProvider,
      a_2<CookieStore> schedulerProvider,
      a_2<NetworkErrorConverter> sessionProvider) {
    return new AuthTaskFactory(cacheProvider, apiProvider, schedulerProvider, sessionProvider);
  }

  @Override
  public DocsAuth get() {
    // Argument order must match the DocsAuth constructor: auth API, document API, cookie store,
    // error converter.
    return new DocsAuth(
        cacheProvider.get(), apiProvider.get(), schedulerProvider.get(), sessionProvider.get());
  }
}

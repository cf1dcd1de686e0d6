/*
 * Dagger factory for SmartIdServiceImpl that holds four providers: the API service, the QR
 * converter, a SmartIdHelper and an EndUserSigner. get() resolves them and passes them to the
 * constructor, and create() is a static shortcut for the same construction.
 */
package app.smartid;

import api.ApiService;

import smartid.SmartIdQrConverter;

import smartid.SmartIdHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SmartIdServiceFactory implements Factory<SmartIdServiceImpl> {
  private final Provider<ApiService> serviceProvider;
  private final Provider<SmartIdQrConverter> mapperProvider;
  private final Provider<SmartIdHelper> parserProvider;
  private final Provider<EndUserSigner> clientProvider;

  public SmartIdServiceFactory(
      Provider<ApiService> serviceProvider,
      Provider<SmartIdQrConverter> mapperProvider, Provider<SmartIdHelper> parserProvider,
      Provider<EndUserSigner> clientProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.parserProvider = parserProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SmartIdServiceImpl get() {
    // The providers are queried on every get(), in constructor-argument order, so the factory
    // caches nothing; whether repeated calls share dependencies depends only on the providers.
    return new SmartIdServiceImpl(
        serviceProvider.get(),
        mapperProvider.get(),
        parserProvider.get(),
        clientProvider.get());
  }

  /**
   * Equivalent to the public constructor, with the four providers in the same order.
   */
  public static SmartIdServiceFactory create(
      Provider<ApiService> serviceProvider,
      Provider<SmartIdQrConverter> mapperProvider,
      Provider<SmartIdHelper> parserProvider,
      Provider<EndUserSigner> clientProvider) {
    return new SmartIdServiceFactory(serviceProvider, mapperProvider, parserProvider, clientProvider);
  }
}

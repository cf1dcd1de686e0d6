/*
 * Dagger factory that builds a SmartIdQrProcessor from a provider of the app context and a
 * provider of the QR converter.
 */
package app.smartid;

import app.context.AppContextProvider;

import smartid.SmartIdQrConverter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SmartIdQrProcessorFactory implements Factory<SmartIdQrProcessor> {
  private final Provider<AppContextProvider> contextProvider;

  private final Provider<SmartIdQrConverter> mapperProvider;

  public SmartIdQrProcessorFactory(
      Provider<AppContextProvider> contextProvider,
      Provider<SmartIdQrConverter> mapperProvider) {
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SmartIdQrProcessor get() {
    // Each call asks both providers again and returns a new processor, so this factory caches
    // nothing; any scoping comes from the providers.
    return new SmartIdQrProcessor(contextProvider.get(), mapperProvider.get());
  }

  public static SmartIdQrProcessorFactory create(
      Provider<AppContextProvider> contextProvider,
      Provider<SmartIdQrConverter> mapperProvider) {
    return new SmartIdQrProcessorFactory(contextProvider, mapperProvider);
  }
}

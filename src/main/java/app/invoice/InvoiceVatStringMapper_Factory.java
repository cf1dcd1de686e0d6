/*
 * Dagger factory for InvoiceVatStringMapper: each get() resolves the AppContextProvider and builds
 * a new mapper, so nothing is cached here; create wraps a provider into a factory.
 */
package app.invoice;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceVatStringMapper_Factory implements Factory<InvoiceVatStringMapper> {
  private final Provider<AppContextProvider> providerProvider;

  public InvoiceVatStringMapper_Factory(Provider<AppContextProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public InvoiceVatStringMapper get() {
    return new InvoiceVatStringMapper(providerProvider.get());
  }

  public static InvoiceVatStringMapper_Factory create(
      Provider<AppContextProvider> providerProvider) {
    return new InvoiceVatStringMapper_Factory(providerProvider);
  }
}

package app.invoice;

import app.context.AppContextProvider;

import qa.d_2;

import vc.a_2;

/**
 * Builds a new mapper on every get(), reading the context provider each time.
 */
public final class InvoiceVatStringMapper_Factory implements d_2<InvoiceVatStringMapper> {
  private final a_2<AppContextProvider> providerProvider;

  public InvoiceVatStringMapper_Factory(a_2<AppContextProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public InvoiceVatStringMapper get() {
    return new InvoiceVatStringMapper(providerProvider.get());
  }

  /**
   * Static entry point that wraps the provider; nothing is built until get().
   */
  public static InvoiceVatStringMapper_Factory create(
      a_2<AppContextProvider> providerProvider) {
    return new InvoiceVatStringMapper_Factory(providerProvider);
  }
}

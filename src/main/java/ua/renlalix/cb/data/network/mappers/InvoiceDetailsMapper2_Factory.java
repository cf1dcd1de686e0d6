package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds InvoiceDetailsMapper2 from a fresh status mapper on each
 * get.
 */
public final class InvoiceDetailsMapper2_Factory implements Factory<InvoiceDetailsMapper2> {
  private final Provider<ElectronicDocumentStatusMapper2> provider;

  public InvoiceDetailsMapper2_Factory(Provider<ElectronicDocumentStatusMapper2> provider) {

    this.provider = provider;
  }

  public static InvoiceDetailsMapper2_Factory of(Provider<ElectronicDocumentStatusMapper2> provider) {

    return new InvoiceDetailsMapper2_Factory(provider);
  }

  @Override
  public InvoiceDetailsMapper2 get() {

    return new InvoiceDetailsMapper2(provider.get());
  }
}

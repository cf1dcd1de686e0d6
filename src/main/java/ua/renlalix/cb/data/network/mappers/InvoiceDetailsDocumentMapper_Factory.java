/*
 * Dependency-injection factory for InvoiceDetailsDocumentMapper; each get queries the provider for
 * the status mapper it wraps.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds InvoiceDetailsDocumentMapper from a fresh status mapper on each
 * get.
 */
public final class InvoiceDetailsDocumentMapper_Factory implements Factory<InvoiceDetailsDocumentMapper> {
  private final Provider<ElectronicDocumentStatusEntityMapper> provider;

  public InvoiceDetailsDocumentMapper_Factory(Provider<ElectronicDocumentStatusEntityMapper> provider) {

    this.provider = provider;
  }

  /**
   * Named of rather than create, but it simply builds a factory around the given provider.
   */
  public static InvoiceDetailsDocumentMapper_Factory of(Provider<ElectronicDocumentStatusEntityMapper> provider) {

    return new InvoiceDetailsDocumentMapper_Factory(provider);
  }

  @Override
  public InvoiceDetailsDocumentMapper get() {

    // The provider is asked once per get, so every document mapper holds whatever status mapper
    // the provider returns for that call.
    return new InvoiceDetailsDocumentMapper(provider.get());
  }
}

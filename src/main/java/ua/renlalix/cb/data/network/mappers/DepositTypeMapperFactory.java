package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this factory builds InvoiceDetailsMapper2 from a fresh status mapper on each
 * get.
 */
public final class DepositTypeMapperFactory implements Factory<InvoiceDetailsMapper2> {
  private final Provider<ElectronicDocumentStatusMapper2> provider;

  public DepositTypeMapperFactory(Provider<ElectronicDocumentStatusMapper2> provider) {

    this.provider = provider;
  }

  public static DepositTypeMapperFactory of(Provider<ElectronicDocumentStatusMapper2> provider) {

    return new DepositTypeMapperFactory(provider);
  }

  @Override
  public InvoiceDetailsMapper2 get() {

    return new InvoiceDetailsMapper2(provider.get());
  }
}

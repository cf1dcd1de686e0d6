package ua.renlalix.cb.data.network.mappers;

import qa.d_2;
import vc.a_2;

/**
 * Despite its name, this factory builds InvoiceDetailsMapper2 from a fresh status mapper on each
 * get.
 */
public final class DepositTypeMapperFactory implements d_2<InvoiceDetailsMapper2> {
  private final a_2<ElectronicDocumentStatusMapper> provider;

  public DepositTypeMapperFactory(a_2<ElectronicDocumentStatusMapper> provider) {

    this.provider = provider;
  }

  public static DepositTypeMapperFactory of(a_2<ElectronicDocumentStatusMapper> provider) {

    return new DepositTypeMapperFactory(provider);
  }

  @Override
  public InvoiceDetailsMapper2 get() {

    return new InvoiceDetailsMapper2(provider.get());
  }
}

package ua.renlalix.cb.data.network.mappers;

/**
 * Shared factory instance; each get() makes a new InvoiceVatMapper.
 */
public final class SingletonMapperFactoryB implements qa.d_2<InvoiceVatMapper> {
  private static final SingletonMapperFactoryB INSTANCE = new SingletonMapperFactoryB();

  @Override
  public InvoiceVatMapper get() {
    return new InvoiceVatMapper();
  }

  public static SingletonMapperFactoryB getInstance() {
    return INSTANCE;
  }
}

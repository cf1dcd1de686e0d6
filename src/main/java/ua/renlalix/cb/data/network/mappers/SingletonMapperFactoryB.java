package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared factory instance; each get() makes a new InvoiceVatMapper.
 */
public final class SingletonMapperFactoryB implements Factory<InvoiceVatMapper> {
  private static final SingletonMapperFactoryB INSTANCE = new SingletonMapperFactoryB();

  @Override
  public InvoiceVatMapper get() {
    return new InvoiceVatMapper();
  }

  public static SingletonMapperFactoryB getInstance() {
    return INSTANCE;
  }
}

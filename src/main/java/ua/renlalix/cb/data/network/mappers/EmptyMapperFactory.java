package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one shared factory instance is enough; each get() still returns a new
 * mapper.
 */
public final class EmptyMapperFactory implements Factory<InvoiceCounterpartyMapper> {
  private static final EmptyMapperFactory INSTANCE = new EmptyMapperFactory();

  public EmptyMapperFactory() {
  }

  public static EmptyMapperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public InvoiceCounterpartyMapper get() {
    InvoiceCounterpartyMapper instance = new InvoiceCounterpartyMapper();
    return instance;
  }
}

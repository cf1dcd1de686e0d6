/*
 * Dependency-injection factory for InvoiceCounterpartyMapper, shared through getInstance.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one shared factory instance is enough; each get() still returns a new
 * mapper.
 */
public final class InvoiceCounterpartyMapper_Factory implements Factory<InvoiceCounterpartyMapper> {
  private static final InvoiceCounterpartyMapper_Factory INSTANCE = new InvoiceCounterpartyMapper_Factory();

  /**
   * The public constructor lets callers create extra factories besides the shared one. They hold
   * no state, so all of them act alike.
   */
  public InvoiceCounterpartyMapper_Factory() {
  }

  public static InvoiceCounterpartyMapper_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public InvoiceCounterpartyMapper get() {
    return new InvoiceCounterpartyMapper();
  }
}

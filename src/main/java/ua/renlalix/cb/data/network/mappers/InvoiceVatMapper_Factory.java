/*
 * Dependency-injection factory for InvoiceVatMapper, shared through getInstance.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared factory instance; each get() makes a new InvoiceVatMapper.
 */
public final class InvoiceVatMapper_Factory implements Factory<InvoiceVatMapper> {
  /**
   * Field-free and created at class load, so one instance serves every caller.
   */
  private static final InvoiceVatMapper_Factory INSTANCE = new InvoiceVatMapper_Factory();

  @Override
  public InvoiceVatMapper get() {
    return new InvoiceVatMapper();
  }

  public static InvoiceVatMapper_Factory getInstance() {
    return INSTANCE;
  }
}

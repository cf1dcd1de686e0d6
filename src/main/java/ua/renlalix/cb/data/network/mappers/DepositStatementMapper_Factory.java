/*
 * Dependency-injection factory for DepositStatementMapper, reached through getInstance, with one
 * new mapper per get.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared factory instance; each get() makes a new DepositStatementMapper.
 */
public final class DepositStatementMapper_Factory implements Factory<DepositStatementMapper> {
  /**
   * Eagerly created and field-free, so every caller can share this one factory.
   */
  private static final DepositStatementMapper_Factory INSTANCE = new DepositStatementMapper_Factory();

  @Override
  public DepositStatementMapper get() {
    return new DepositStatementMapper();
  }

  public static DepositStatementMapper_Factory getInstance() {
    return INSTANCE;
  }
}

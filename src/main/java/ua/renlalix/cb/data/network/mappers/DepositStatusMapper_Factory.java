/*
 * Dependency-injection factory for DepositStatusMapper, reached through getInstance, with one new
 * mapper per get.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * The factory itself is a shared singleton, but each get call creates a new DepositStatusMapper.
 */
public final class DepositStatusMapper_Factory implements Factory<DepositStatusMapper> {

  /**
   * Created eagerly at class load and holds no state, so every caller can share it.
   */
  private static final DepositStatusMapper_Factory INSTANCE = new DepositStatusMapper_Factory();

  @Override public DepositStatusMapper get() {
    return new DepositStatusMapper();
  }

  public static DepositStatusMapper_Factory getInstance() {
    return INSTANCE;
  }
}

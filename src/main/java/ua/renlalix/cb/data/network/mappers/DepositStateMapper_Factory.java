/*
 * Dependency-injection factory that hands out new DepositStateMapper objects from one shared
 * factory instance.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared stateless factory; each get() creates a new DepositStateMapper.
 */
public final class DepositStateMapper_Factory implements Factory<DepositStateMapper> {
  /**
   * Created when the class loads. It has no fields, so one instance can serve every caller.
   */
  private static final DepositStateMapper_Factory instance = new DepositStateMapper_Factory();

  public static DepositStateMapper_Factory getInstance() {
    return instance;
  }

  @Override
  public DepositStateMapper get() {
    return new DepositStateMapper();
  }
}

/*
 * Dagger factory for CreditConditionRequestMapper, which has no dependencies. create returns one
 * shared factory, while get and newInstance each create a new mapper.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class CreditConditionRequestMapper_Factory implements Factory<CreditConditionRequestMapper> {
  @Override
  public CreditConditionRequestMapper get() {
    return new CreditConditionRequestMapper();
  }

  public static CreditConditionRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreditConditionRequestMapper newInstance() {
    return new CreditConditionRequestMapper();
  }

  /**
   * The holder builds INSTANCE on first access, and JVM class initialization guards that step.
   */
  private static final class InstanceHolder {
    private static final CreditConditionRequestMapper_Factory INSTANCE = new CreditConditionRequestMapper_Factory();
  }
}

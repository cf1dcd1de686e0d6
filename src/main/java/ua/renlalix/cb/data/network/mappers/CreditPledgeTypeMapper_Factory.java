/*
 * Serves new CreditPledgeTypeMapper objects through one static factory instance that has no
 * dependencies.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared stateless factory; each get() creates a new CreditPledgeTypeMapper.
 */
public final class CreditPledgeTypeMapper_Factory implements Factory<CreditPledgeTypeMapper> {
  /**
   * Created eagerly when the class loads. getInstance always returns this same object, while get
   * still builds a new mapper each time.
   */
  private static final CreditPledgeTypeMapper_Factory instance = new CreditPledgeTypeMapper_Factory();

  public static CreditPledgeTypeMapper_Factory getInstance() {
    return instance;
  }

  @Override
  public CreditPledgeTypeMapper get() {
    return new CreditPledgeTypeMapper();
  }
}

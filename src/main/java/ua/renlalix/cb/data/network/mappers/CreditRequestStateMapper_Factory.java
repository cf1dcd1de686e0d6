/*
 * Provides CreditRequestStateMapper via Dagger's Factory; with no dependencies, one static factory
 * instance is shared through create, and each get returns a new mapper from newInstance.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class CreditRequestStateMapper_Factory implements Factory<CreditRequestStateMapper> {
  private static final CreditRequestStateMapper_Factory INSTANCE = new CreditRequestStateMapper_Factory();

  @Override
  public CreditRequestStateMapper get() {
    return newInstance();
  }

  public static CreditRequestStateMapper_Factory create() {
    return INSTANCE;
  }

  public static CreditRequestStateMapper newInstance() {
    return new CreditRequestStateMapper();
  }
}

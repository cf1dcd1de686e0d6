/*
 * Hands out CreditRequestStateColorMapper through Dagger's Factory; since the mapper needs no
 * dependencies, create returns one shared factory, while get still builds a new mapper on each
 * call.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class CreditRequestStateColorMapper_Factory implements Factory<CreditRequestStateColorMapper> {
  private static final CreditRequestStateColorMapper_Factory INSTANCE = new CreditRequestStateColorMapper_Factory();

  @Override
  public CreditRequestStateColorMapper get() {
    return newInstance();
  }

  public static CreditRequestStateColorMapper_Factory create() {
    return INSTANCE;
  }

  public static CreditRequestStateColorMapper newInstance() {
    return new CreditRequestStateColorMapper();
  }
}

/*
 * Provides CreditScheduleRequestMapper via Dagger's Factory; create returns one shared static
 * factory, and each get call builds a new mapper through newInstance.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class CreditScheduleRequestMapper_Factory implements Factory<CreditScheduleRequestMapper> {
  private static final CreditScheduleRequestMapper_Factory INSTANCE = new CreditScheduleRequestMapper_Factory();

  @Override
  public CreditScheduleRequestMapper get() {
    return newInstance();
  }

  public static CreditScheduleRequestMapper_Factory create() {
    return INSTANCE;
  }

  public static CreditScheduleRequestMapper newInstance() {
    return new CreditScheduleRequestMapper();
  }
}

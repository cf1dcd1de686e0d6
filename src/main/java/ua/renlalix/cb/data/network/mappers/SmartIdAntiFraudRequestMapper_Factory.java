/*
 * Dagger factory for SmartIdAntiFraudRequestMapper: create always returns one shared factory,
 * while get and newInstance construct a new mapper on every call.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class SmartIdAntiFraudRequestMapper_Factory implements Factory<SmartIdAntiFraudRequestMapper> {
  private static final SmartIdAntiFraudRequestMapper_Factory INSTANCE = new SmartIdAntiFraudRequestMapper_Factory();

  @Override
  public SmartIdAntiFraudRequestMapper get() {
    return newInstance();
  }

  public static SmartIdAntiFraudRequestMapper_Factory create() {
    return INSTANCE;
  }

  public static SmartIdAntiFraudRequestMapper newInstance() {
    return new SmartIdAntiFraudRequestMapper();
  }
}

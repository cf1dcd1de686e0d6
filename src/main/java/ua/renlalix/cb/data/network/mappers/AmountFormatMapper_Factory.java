/*
 * Has no dependencies, so one shared INSTANCE reached through getInstance serves every injection,
 * while get() still builds a fresh mapper each time.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * A stateless singleton factory. Each get() call returns a new AmountFormatMapper.
 */
public final class AmountFormatMapper_Factory implements Factory<AmountFormatMapper> {
  private static final AmountFormatMapper_Factory INSTANCE = new AmountFormatMapper_Factory();

  @Override public AmountFormatMapper get() {
    return new AmountFormatMapper();
  }

  public static AmountFormatMapper_Factory getInstance() {
    return INSTANCE;
  }
}

/*
 * Stateless Dagger factory shared as one static instance; every get builds a fresh
 * AmountFormatMapper, so callers never share its mutable formatter settings.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class AmountFormatMapperProvider implements Factory<AmountFormatMapper> {
  private static final AmountFormatMapperProvider INSTANCE = new AmountFormatMapperProvider();

  @Override
  public AmountFormatMapper get() {
    return new AmountFormatMapper();
  }

  public static AmountFormatMapperProvider getInstance() {
    return INSTANCE;
  }
}

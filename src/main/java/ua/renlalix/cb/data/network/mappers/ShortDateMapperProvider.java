/*
 * Stateless Dagger factory kept as one static instance; each get creates a new ShortDateMapper
 * rather than reusing one.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class ShortDateMapperProvider implements Factory<ShortDateMapper> {
  private static final ShortDateMapperProvider INSTANCE = new ShortDateMapperProvider();

  @Override
  public ShortDateMapper get() {
    return new ShortDateMapper();
  }

  public static ShortDateMapperProvider getInstance() {
    return INSTANCE;
  }
}

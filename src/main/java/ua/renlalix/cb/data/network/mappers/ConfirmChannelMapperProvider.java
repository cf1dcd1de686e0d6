/*
 * Stateless Dagger factory held as one static instance; each get returns a newly built
 * ConfirmChannelMapper instead of a cached one.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class ConfirmChannelMapperProvider implements Factory<ConfirmChannelMapper> {
  private static final ConfirmChannelMapperProvider INSTANCE = new ConfirmChannelMapperProvider();

  @Override
  public ConfirmChannelMapper get() {
    return new ConfirmChannelMapper();
  }

  public static ConfirmChannelMapperProvider getInstance() {
    return INSTANCE;
  }
}

/*
 * Dagger factory whose get() asks its provider for a ConfirmChannelMapper every time and hands it
 * to the ConfirmDialogMapper constructor, so mappers share that dependency only when the provider
 * itself reuses it.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Returns a new ConfirmDialogMapper on each get().
 */
public final class ConfirmDialogMapper_Factory implements Factory<ConfirmDialogMapper> {
  private final Provider<ConfirmChannelMapper> mapperProvider;

  public ConfirmDialogMapper_Factory(Provider<ConfirmChannelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static ConfirmDialogMapper_Factory create(Provider<ConfirmChannelMapper> mapperProvider) {
    return new ConfirmDialogMapper_Factory(mapperProvider);
  }

  @Override
  public ConfirmDialogMapper get() {
    return new ConfirmDialogMapper(mapperProvider.get());
  }
}

package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this factory returns a new ConfirmDialogMapper on each get().
 */
public final class SettingsMapperFactory implements Factory<ConfirmDialogMapper> {
  private final Provider<ConfirmChannelMapper> mapperProvider;

  public SettingsMapperFactory(Provider<ConfirmChannelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static SettingsMapperFactory create(Provider<ConfirmChannelMapper> mapperProvider) {
    return new SettingsMapperFactory(mapperProvider);
  }

  @Override
  public ConfirmDialogMapper get() {
    return new ConfirmDialogMapper(mapperProvider.get());
  }
}

/*
 * Dagger factory that builds a new TemplatesActionViewModel on each get call; newInstance builds
 * one directly from a given SessionData.
 */
package ua.renlalix.cb.ui.templates;

import app.config.SessionData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplatesActionViewModel_Factory implements Factory<TemplatesActionViewModel> {
  /**
   * Queried once per get, so each view model receives whatever SessionData the provider returns at
   * that moment.
   */
  private final Provider<SessionData> configProvider;

  public TemplatesActionViewModel_Factory(Provider<SessionData> configProvider) {
    this.configProvider = configProvider;
  }

  public static TemplatesActionViewModel_Factory create(Provider<SessionData> configProvider) {
    return new TemplatesActionViewModel_Factory(configProvider);
  }

  public static TemplatesActionViewModel newInstance(SessionData config) {
    return new TemplatesActionViewModel(config);
  }

  @Override
  public TemplatesActionViewModel get() {
    return newInstance(configProvider.get());
  }
}

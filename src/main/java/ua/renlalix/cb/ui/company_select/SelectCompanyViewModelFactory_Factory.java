/*
 * Dagger factory that builds a SelectCompanyViewModelFactory from a map of view model classes to
 * providers plus the session data, fetching both from its providers on each get call. The
 * resulting factory reads the session data to pick between the offline and change view models.
 */
package ua.renlalix.cb.ui.company_select;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCompanyViewModelFactory_Factory implements Factory<SelectCompanyViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  private final Provider<SessionData> configProvider;

  public SelectCompanyViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    this.creatorsProvider = creatorsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SelectCompanyViewModelFactory get() {
    // A new SelectCompanyViewModelFactory on every call; nothing is cached here.
    return newInstance(creatorsProvider.get(), configProvider.get());
  }

  public static SelectCompanyViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    return new SelectCompanyViewModelFactory_Factory(creatorsProvider, configProvider);
  }

  /**
   * Static path for building the factory directly from an already resolved map and session data.
   */
  public static SelectCompanyViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators, SessionData config) {
    return new SelectCompanyViewModelFactory(creators, config);
  }
}

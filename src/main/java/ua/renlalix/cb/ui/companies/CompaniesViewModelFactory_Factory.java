/*
 * A dependency injection factory for CompaniesViewModelFactory. It stores providers for the
 * creators map and the session data. Each get() reads both and builds a new factory through
 * newInstance, which callers holding plain values can also use directly.
 */
package ua.renlalix.cb.ui.companies;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompaniesViewModelFactory_Factory implements Factory<CompaniesViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  private final Provider<SessionData> configProvider;

  public CompaniesViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    this.creatorsProvider = creatorsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CompaniesViewModelFactory get() {
    // Each call builds a new CompaniesViewModelFactory, reading both providers at that moment.
    return newInstance(creatorsProvider.get(), configProvider.get());
  }

  public static CompaniesViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    return new CompaniesViewModelFactory_Factory(creatorsProvider, configProvider);
  }

  public static CompaniesViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators, SessionData config) {
    return new CompaniesViewModelFactory(creators, config);
  }
}

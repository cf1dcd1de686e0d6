/*
 * Creates DepositInfoViewModelFactory from a provider of the class-keyed creators map and a
 * provider of the session data.
 */
package ua.renlalix.cb.ui.deposit_details.info;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositInfoViewModelFactory_Factory implements Factory<DepositInfoViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  private final Provider<SessionData> configProvider;

  public DepositInfoViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    this.creatorsProvider = creatorsProvider;
    this.configProvider = configProvider;
  }

  /**
   * Each get() resolves both providers once and returns a new DepositInfoViewModelFactory.
   */
  @Override
  public DepositInfoViewModelFactory get() {
    return newInstance(creatorsProvider.get(), configProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static DepositInfoViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    return new DepositInfoViewModelFactory_Factory(creatorsProvider, configProvider);
  }

  /**
   * Builds the factory from a creators map and session data that are already at hand.
   */
  public static DepositInfoViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators, SessionData config) {
    return new DepositInfoViewModelFactory(creators, config);
  }
}

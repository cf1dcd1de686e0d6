/*
 * A Dagger Factory that builds PaymentsActionViewModelFactory from a provider of the ViewModel
 * creators map and a provider of SessionData. The static create method wraps the providers, and
 * newInstance builds the object directly without them.
 */
package ua.renlalix.cb.ui.payments;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class PaymentsActionViewModelFactory_Factory implements Factory<PaymentsActionViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  private final Provider<SessionData> configProvider;

  public PaymentsActionViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    this.creatorsProvider = creatorsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PaymentsActionViewModelFactory get() {
    // Each call reads both providers again and returns a new factory instance.
    return newInstance(creatorsProvider.get(), configProvider.get());
  }

  public static PaymentsActionViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    return new PaymentsActionViewModelFactory_Factory(creatorsProvider, configProvider);
  }

  public static PaymentsActionViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators, SessionData config) {
    return new PaymentsActionViewModelFactory(creators, config);
  }
}

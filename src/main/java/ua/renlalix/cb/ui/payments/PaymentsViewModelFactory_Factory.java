/*
 * Supplies PaymentsViewModelFactory instances. get() pulls the creators map and session data from
 * their providers and passes them to newInstance, which calls the constructor directly. create()
 * wraps the two providers in a new instance of this factory.
 */
package ua.renlalix.cb.ui.payments;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PaymentsViewModelFactory_Factory implements Factory<PaymentsViewModelFactory> {
  // Providers are resolved on every get() call, not when this factory is built.
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  private final Provider<SessionData> configProvider;

  public PaymentsViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    this.creatorsProvider = creatorsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PaymentsViewModelFactory get() {
    // Each call builds a separate PaymentsViewModelFactory; nothing is cached here.
    return newInstance(creatorsProvider.get(), configProvider.get());
  }

  public static PaymentsViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    return new PaymentsViewModelFactory_Factory(creatorsProvider, configProvider);
  }

  public static PaymentsViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators, SessionData config) {
    return new PaymentsViewModelFactory(creators, config);
  }
}

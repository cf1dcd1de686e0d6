/*
 * Builds NewPaymentViewModelFactory for Dagger from two providers, one for the map of view model
 * creators and one for SessionData. The static create wraps the providers, newInstance builds from
 * values already resolved, and get resolves both providers before calling newInstance.
 */
package ua.renlalix.cb.ui.payment_new;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import app.config.SessionData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewPaymentViewModelFactory_Factory implements Factory<NewPaymentViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  private final Provider<SessionData> configProvider;

  public NewPaymentViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    this.creatorsProvider = creatorsProvider;
    this.configProvider = configProvider;
  }

  public static NewPaymentViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    return new NewPaymentViewModelFactory_Factory(creatorsProvider, configProvider);
  }

  /**
   * Usable without providers when the map and session are already at hand.
   */
  public static NewPaymentViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators, SessionData config) {
    return new NewPaymentViewModelFactory(creators, config);
  }

  @Override
  public NewPaymentViewModelFactory get() {
    // Both providers are queried on every call, so each get returns a new factory holding whatever
    // map and session they yield then.
    return newInstance(creatorsProvider.get(), configProvider.get());
  }
}

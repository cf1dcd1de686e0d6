/*
 * Supplies NewDepositViewModelFactory for injection: each get() reads the creators map and session
 * data from their providers at that moment and builds a new factory. create wraps the providers,
 * while newInstance builds directly from values already at hand.
 */
package ua.renlalix.cb.ui.deposit_new;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import app.config.SessionData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewDepositViewModelFactory_Factory implements Factory<NewDepositViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  private final Provider<SessionData> configProvider;

  public NewDepositViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    this.creatorsProvider = creatorsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NewDepositViewModelFactory get() {
    // Nothing is cached, so two calls give two factories, each built from whatever the providers
    // return at that time.
    return newInstance(creatorsProvider.get(), configProvider.get());
  }

  public static NewDepositViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
      Provider<SessionData> configProvider) {
    return new NewDepositViewModelFactory_Factory(creatorsProvider, configProvider);
  }

  public static NewDepositViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators, SessionData config) {
    return new NewDepositViewModelFactory(creators, config);
  }
}

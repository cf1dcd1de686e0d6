/*
 * Supplies NewDepositModel instances for injection: every get() builds a new model from the
 * Context the provider returns at that moment, so nothing is cached between calls.
 */
package ua.renlalix.cb.ui.deposit_new;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewDepositModel_Factory implements Factory<NewDepositModel> {
  private final Provider<Context> contextProvider;

  public NewDepositModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewDepositModel get() {
    return new NewDepositModel(contextProvider.get());
  }

  public static NewDepositModel_Factory create(Provider<Context> contextProvider) {
    return new NewDepositModel_Factory(contextProvider);
  }
}

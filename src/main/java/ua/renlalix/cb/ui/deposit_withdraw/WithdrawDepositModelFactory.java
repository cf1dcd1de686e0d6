/*
 * Builds a new WithdrawDepositModel on each get call, passing it the Context taken from the
 * injected provider at that moment.
 */
package ua.renlalix.cb.ui.deposit_withdraw;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WithdrawDepositModelFactory implements Factory<WithdrawDepositModel> {
  private final Provider<Context> contextProvider;

  public WithdrawDepositModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static WithdrawDepositModelFactory create(Provider<Context> contextProvider) {
    return new WithdrawDepositModelFactory(contextProvider);
  }

  @Override
  public WithdrawDepositModel get() {
    // Nothing is cached here, so each request gets a separate form-state instance.
    return new WithdrawDepositModel(contextProvider.get());
  }
}

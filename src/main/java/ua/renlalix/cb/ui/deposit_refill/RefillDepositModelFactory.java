/*
 * Dagger factory that builds a new RefillDepositModel on each get call. It takes the Context from
 * the provider at that moment, not at construction.
 */
package ua.renlalix.cb.ui.deposit_refill;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefillDepositModelFactory implements Factory<RefillDepositModel> {

  private final Provider<Context> contextProvider;

  public RefillDepositModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RefillDepositModelFactory create(Provider<Context> contextProvider) {
    return new RefillDepositModelFactory(contextProvider);
  }

  @Override
  public RefillDepositModel get() {
    return new RefillDepositModel(contextProvider.get());
  }
}

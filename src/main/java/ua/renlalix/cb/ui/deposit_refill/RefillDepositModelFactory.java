package ua.renlalix.cb.ui.deposit_refill;

import android.content.Context;

import qa.d_2;

import vc.a_2;

/**
 * Each get() call builds a new RefillDepositModel from the provided context.
 */
public final class RefillDepositModelFactory implements d_2<RefillDepositModel> {

  private final a_2<Context> contextProvider;

  public RefillDepositModelFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RefillDepositModelFactory create(a_2<Context> contextProvider) {
    return new RefillDepositModelFactory(contextProvider);
  }

  @Override
  public RefillDepositModel get() {
    return new RefillDepositModel(contextProvider.get());
  }
}

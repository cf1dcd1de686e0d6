/*
 * Dagger contract for member injection of WithdrawDepositFragment; its Builder factory creates one
 * injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ui.deposit_withdraw.WithdrawDepositFragment;

public interface WithdrawDepositFragmentInjector extends AndroidInjector<WithdrawDepositFragment> {

  public interface Builder extends AndroidInjector.Factory<WithdrawDepositFragment> {
  }
}

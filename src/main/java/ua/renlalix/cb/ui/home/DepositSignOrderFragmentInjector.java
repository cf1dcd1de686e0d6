/*
 * Dagger contract for member injection of DepositSignOrderFragment; the nested Builder factory
 * creates one injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.deposit_sign_order.DepositSignOrderFragment;

public interface DepositSignOrderFragmentInjector extends AndroidInjector<DepositSignOrderFragment> {

  public interface Builder extends AndroidInjector.Factory<DepositSignOrderFragment> {
  }
}

/*
 * Dagger contract for member injection of DepositCreateFragment; its Builder factory creates the
 * injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import deposit.DepositCreateFragment;

public interface DepositCreateFragmentInjector extends AndroidInjector<DepositCreateFragment> {

  public interface Builder extends AndroidInjector.Factory<DepositCreateFragment> {
  }
}

/*
 * Dagger Android injector for DepositNewFragment, paired with a nested Builder that creates
 * instances of it.
 */
package ua.renlalix.cb.ui.home;

import deposit4.DepositNewFragment;
import dagger.android.AndroidInjector;

public interface DepositNewInjector extends AndroidInjector<DepositNewFragment> {
  public interface Builder extends AndroidInjector.Factory<DepositNewFragment> {
  }
}

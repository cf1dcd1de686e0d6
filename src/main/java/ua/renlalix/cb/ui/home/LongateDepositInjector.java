/*
 * Dagger Android injector for LongateDepositFragment; the nested Builder is the factory that
 * creates this injector.
 */
package ua.renlalix.cb.ui.home;

import deposit2.LongateDepositFragment;
import dagger.android.AndroidInjector;

public interface LongateDepositInjector extends AndroidInjector<LongateDepositFragment> {
  public interface Builder extends AndroidInjector.Factory<LongateDepositFragment> {
  }
}

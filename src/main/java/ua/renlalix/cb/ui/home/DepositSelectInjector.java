/*
 * Injector through which Dagger Android fills DepositSelectDialog's dependencies; the nested
 * Builder creates the injector.
 */
package ua.renlalix.cb.ui.home;

import deposit.select.DepositSelectDialog;
import dagger.android.AndroidInjector;

public interface DepositSelectInjector extends AndroidInjector<DepositSelectDialog> {
  public interface Builder extends AndroidInjector.Factory<DepositSelectDialog> {
  }

}

package ua.renlalix.cb.ui.home;

import deposit.select.DepositSelectDialog;
import oa.b_2;

/**
 * Injector for DepositSelectDialog, with its builder declared alongside.
 */
public interface DepositSelectInjector extends b_2<DepositSelectDialog> {
  public interface Builder extends b_2.a_2<DepositSelectDialog> {
  }

}

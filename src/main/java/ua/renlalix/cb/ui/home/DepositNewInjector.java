package ua.renlalix.cb.ui.home;

import deposit4.DepositNewFragment;
import oa.b_2;

/**
 * Injector for DepositNewFragment, with its builder declared alongside.
 */
public interface DepositNewInjector extends b_2<DepositNewFragment> {
  public interface Builder extends b_2.a_2<DepositNewFragment> {
  }
}

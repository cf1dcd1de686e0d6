package ua.renlalix.cb.ui.home;

import deposit2.LongateDepositFragment;
import oa.b_2;

/**
 * Injector for LongateDepositFragment, with its builder declared alongside.
 */
public interface LongateDepositInjector extends b_2<LongateDepositFragment> {
  public interface Builder extends b_2.a_2<LongateDepositFragment> {
  }
}

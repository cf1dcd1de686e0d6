package ua.renlalix.cb.ui.home;

import oa.b_2;
import jalrerex.JalreRexFragment;

/**
 * Injector for JalreRexFragment, with its builder declared alongside.
 */
public interface PaymentByAccountInjector extends b_2<JalreRexFragment> {
  public interface Builder extends b_2.a_2<JalreRexFragment> {
  }
}

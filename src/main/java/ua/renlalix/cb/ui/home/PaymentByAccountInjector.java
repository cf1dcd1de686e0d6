package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;
import jalrerex.JalreRexFragment;

/**
 * Injector for JalreRexFragment, with its builder declared alongside.
 */
public interface PaymentByAccountInjector extends AndroidInjector<JalreRexFragment> {
  public interface Builder extends AndroidInjector.Factory<JalreRexFragment> {
  }
}

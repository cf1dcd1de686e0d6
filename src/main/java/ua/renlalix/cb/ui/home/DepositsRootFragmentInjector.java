/*
 * Dagger contract for member injection of DepositsRootFragment; its Builder factory creates the
 * injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.deposits_root.DepositsRootFragment;

public interface DepositsRootFragmentInjector extends AndroidInjector<DepositsRootFragment> {

  public interface Builder extends AndroidInjector.Factory<DepositsRootFragment> {
  }
}

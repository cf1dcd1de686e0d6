/*
 * Dagger Android injector for HomeTabFragment, built through its nested Builder factory interface.
 */
package ua.renlalix.cb.ui.home;

import hometab.HomeTabFragment;
import dagger.android.AndroidInjector;

public interface HomeTabInjector extends AndroidInjector<HomeTabFragment> {
  public interface Builder extends AndroidInjector.Factory<HomeTabFragment> {
  }
}

/*
 * Dagger Android injector for HomePageFragment, created through the nested Builder factory.
 */
package ua.renlalix.cb.ui.home;

import homepage.HomePageFragment;
import dagger.android.AndroidInjector;

public interface HomePageInjector extends AndroidInjector<HomePageFragment> {
  public interface Builder extends AndroidInjector.Factory<HomePageFragment> {
  }
}

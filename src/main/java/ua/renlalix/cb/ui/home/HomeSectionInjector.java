/*
 * Dagger Android injector for HomeSectionFragment; the nested Builder is the factory producing
 * this injector.
 */
package ua.renlalix.cb.ui.home;

import homesection.HomeSectionFragment;
import dagger.android.AndroidInjector;

public interface HomeSectionInjector extends AndroidInjector<HomeSectionFragment> {
  public interface Builder extends AndroidInjector.Factory<HomeSectionFragment> {
  }
}

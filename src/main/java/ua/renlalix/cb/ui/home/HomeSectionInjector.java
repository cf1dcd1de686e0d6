package ua.renlalix.cb.ui.home;

import homesection.HomeSectionFragment;
import oa.b_2;

/**
 * Injector for HomeSectionFragment, with its builder declared alongside.
 */
public interface HomeSectionInjector extends b_2<HomeSectionFragment> {
  public interface Builder extends b_2.a_2<HomeSectionFragment> {
  }
}

package ua.renlalix.cb.ui.home;

import homepage.HomePageFragment;
import oa.b_2;

/**
 * Injector for HomePageFragment, with its builder declared alongside.
 */
public interface HomePageInjector extends b_2<HomePageFragment> {
  public interface Builder extends b_2.a_2<HomePageFragment> {
  }
}

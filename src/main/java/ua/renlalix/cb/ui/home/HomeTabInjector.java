package ua.renlalix.cb.ui.home;

import hometab.HomeTabFragment;
import oa.b_2;

/**
 * Injector for HomeTabFragment, with its builder declared alongside.
 */
public interface HomeTabInjector extends b_2<HomeTabFragment> {
  public interface Builder extends b_2.a_2<HomeTabFragment> {
  }
}

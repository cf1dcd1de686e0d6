package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.badges.BadgesFragment;

/**
 * Injects BadgesFragment even though the name is generic.
 */
public interface FragmentInjector extends AndroidInjector<BadgesFragment> {

  public interface Builder extends AndroidInjector.Factory<BadgesFragment> {
  }
}

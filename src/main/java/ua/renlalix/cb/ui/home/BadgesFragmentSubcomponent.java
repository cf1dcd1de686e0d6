/*
 * A dagger.android hook: its Builder is the AndroidInjector.Factory that creates the injector for
 * BadgesFragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.badges.BadgesFragment;

/**
 * Injects BadgesFragment.
 */
public interface BadgesFragmentSubcomponent extends AndroidInjector<BadgesFragment> {

  public interface Builder extends AndroidInjector.Factory<BadgesFragment> {
  }
}

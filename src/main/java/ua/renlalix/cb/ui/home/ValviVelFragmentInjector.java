/*
 * The nested Builder is the AndroidInjector.Factory that creates an injector for each
 * ValviVelFragment instance given to it.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.reporting.ValviVelFragment;

/**
 * Subcomponent contract that injects an ValviVelFragment.
 */
public interface ValviVelFragmentInjector extends AndroidInjector<ValviVelFragment> {

  public interface Builder extends AndroidInjector.Factory<ValviVelFragment> {
  }
}

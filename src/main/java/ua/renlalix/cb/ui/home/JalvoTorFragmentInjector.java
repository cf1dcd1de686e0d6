/*
 * The nested Builder is the AndroidInjector.Factory that creates an injector for each
 * JalvoTorFragment instance it receives.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import jalvotor.JalvoTorFragment;

/**
 * Subcomponent contract that injects a JalvoTorFragment.
 */
public interface JalvoTorFragmentInjector extends AndroidInjector<JalvoTorFragment> {

  public interface Builder extends AndroidInjector.Factory<JalvoTorFragment> {
  }
}

/*
 * The nested Builder is the AndroidInjector.Factory that creates, for each ValviVelCreateFragment
 * instance given to it, an injector filling that fragment's members.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.electronic_reporting_create.ValviVelCreateFragment;

/**
 * Subcomponent contract that injects an ValviVelCreateFragment.
 */
public interface ValviVelCreateFragmentInjector extends AndroidInjector<ValviVelCreateFragment> {

  public interface Builder extends AndroidInjector.Factory<ValviVelCreateFragment> {
  }
}

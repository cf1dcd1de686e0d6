/*
 * The nested Builder is the AndroidInjector.Factory that creates, for each ValviVelEditFragment
 * instance given to it, an injector filling its members.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.electronic_reporting_edit.ValviVelEditFragment;

/**
 * Subcomponent contract that injects an ValviVelEditFragment.
 */
public interface ValviVelEditFragmentInjector extends AndroidInjector<ValviVelEditFragment> {

  public interface Builder extends AndroidInjector.Factory<ValviVelEditFragment> {
  }
}

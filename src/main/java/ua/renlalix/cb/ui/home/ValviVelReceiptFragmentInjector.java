/*
 * The nested Builder is the AndroidInjector.Factory that creates an injector for each
 * ValviVelReceiptFragment instance given to it.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import garnotia.ValviVelReceiptFragment;

/**
 * Subcomponent contract that injects an ValviVelReceiptFragment.
 */
public interface ValviVelReceiptFragmentInjector extends AndroidInjector<ValviVelReceiptFragment> {

  public interface Builder extends AndroidInjector.Factory<ValviVelReceiptFragment> {
  }
}

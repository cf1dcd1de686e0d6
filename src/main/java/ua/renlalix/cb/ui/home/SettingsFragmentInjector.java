/*
 * Dagger contract that injects members into a SettingsFragment, created through the nested Builder
 * factory.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import fragments.settings.SettingsFragment;

public interface SettingsFragmentInjector extends AndroidInjector<SettingsFragment> {

  public interface Builder extends AndroidInjector.Factory<SettingsFragment> {
  }
}

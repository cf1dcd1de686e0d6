/*
 * Dagger contract that injects members into a SectionFragment through the nested Builder factory.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import section.SectionFragment;

public interface SectionFragmentInjector extends AndroidInjector<SectionFragment> {

  public interface Builder extends AndroidInjector.Factory<SectionFragment> {
  }
}

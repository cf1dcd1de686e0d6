/*
 * Dagger contract that injects members into a RequisitesFragment, created through the nested
 * Builder factory.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import requisites.RequisitesFragment;

public interface RequisitesFragmentInjector extends AndroidInjector<RequisitesFragment> {

  public interface Builder extends AndroidInjector.Factory<RequisitesFragment> {
  }
}

/*
 * Dagger contract for member injection of RequisitesAccountsFragment; its Builder factory creates
 * one injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import requisites.accounts.RequisitesAccountsFragment;

public interface RequisitesAccountsFragmentInjector extends AndroidInjector<RequisitesAccountsFragment> {

  public interface Builder extends AndroidInjector.Factory<RequisitesAccountsFragment> {
  }
}
